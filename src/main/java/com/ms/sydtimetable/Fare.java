/*
 * Holds a fare's name, person and price as strings and lets it travel between Android components
 * as a Parcelable. The Parcel constructor reads the three fields in the same order writeToParcel
 * writes them.
 */
package com.ms.sydtimetable;

import android.os.Parcel;
import android.os.Parcelable;

public class Fare implements Parcelable {

    private String name;
    private String person;
    private String price;

    public String getName(){
        return name;
    }
    public String  getPerson(){
        return person;
    }
    public String  getPrice(){
        return price;
    }
    public void setName(String n){
        name = n;
    }
    public void setPerson(String p){
        person = p;
    }
    public void setPrice(String p){
        price = p;
    }

    /**
     * The read order must stay name, person, price to match writeToParcel. Changing only one side
     * would shift values into the wrong fields.
     */
    protected Fare(Parcel in){
        name = in.readString();
        person = in.readString();
        price = in.readString();
    }

    public static final Parcelable.Creator<Fare> CREATOR = new Parcelable.Creator<Fare>(){
        @Override
        public Fare createFromParcel(Parcel source) {
            return new Fare(source);
        }

        @Override
        public Fare[] newArray(int size) {
            return new Fare[size];
        }
    };


    public Fare() {

    }

    @Override
    public int describeContents(){
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(person);
        dest.writeString(price);
    }
}
