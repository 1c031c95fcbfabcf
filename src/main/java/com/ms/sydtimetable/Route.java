/*
 * Holds one trip option from the planner's answer and is the object passed between screens as a
 * Parcelable. The parser sets its duration, fares and legs and appends route-level info links. The
 * Parcel constructor reads the fields back in writeToParcel's order, with legs nested as
 * PartialRoute objects.
 */
package com.ms.sydtimetable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One trip option, as DataParser reads it from itdRoute: its duration, fares, info links and
 * partial routes. Passed to JourneyDetailActivity as a Parcelable.
 */
public class Route implements Parcelable {

    private String publicDuration;
    private String vehicleTime;
    private String imgSource;
    /**
     * Starts empty rather than null, and no setter replaces it.
     */
    private ArrayList<String> infoLinks = new ArrayList<>();
    /**
     * Null when the trip has no fares; the test's second route shows this.
     */
    private ArrayList<Fare> fareList;
    private ArrayList<PartialRoute> partialRouteList;

    public String getPublicDuration() {
        return publicDuration;
    }
    public void setPublicDuration(String publicDuration) {
        this.publicDuration = publicDuration;
    }
    public void setVehicleTime(String vehicleTime) {
        this.vehicleTime = vehicleTime;
    }
    public void setImgSource(String imgSource) {
        this.imgSource = imgSource;
    }
    /**
     * Never null: empty until addInfoLink is called.
     */
    public ArrayList<String> getInfoLinks() {
        return infoLinks;
    }
    public void addInfoLink(String infoLink) {
        infoLinks.add(infoLink);
    }
    public ArrayList<Fare> getFareList() {
        return fareList;
    }
    public void setFareList(ArrayList<Fare> fareList) {
        this.fareList = fareList;
    }
    public ArrayList<PartialRoute> getPartialRouteList() {
        return partialRouteList;
    }
    public void setPartialRouteList(ArrayList<PartialRoute> partialRouteList) {
        this.partialRouteList = partialRouteList;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    protected Route(Parcel in) {
        publicDuration = in.readString();
        vehicleTime = in.readString();
        imgSource = in.readString();
        // Replaces the initial list with the list read from the Parcel.
        infoLinks = in.createStringArrayList();
        fareList = in.createTypedArrayList(Fare.CREATOR);
        // Each leg is rebuilt through PartialRoute.CREATOR, which in turn rebuilds its Points and
        // DtTimes.
        partialRouteList = in.createTypedArrayList(PartialRoute.CREATOR);
    }

    public static final Parcelable.Creator<Route> CREATOR = new Parcelable.Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel source) {
            return new Route(source);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };

    /**
     * Used by the parser before it calls the setters.
     */
    public Route() {

    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(publicDuration);
        dest.writeString(vehicleTime);
        dest.writeString(imgSource);
        dest.writeStringList(infoLinks);
        dest.writeTypedList(fareList);
        dest.writeTypedList(partialRouteList);
    }
}
