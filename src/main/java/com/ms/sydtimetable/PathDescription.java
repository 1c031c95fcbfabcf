/*
 * Holds one path step of a leg. It is filled through setters by the parser and written into a
 * Parcel with its leg. Strings and ints are written in a fixed order that the Parcel constructor
 * must mirror field for field.
 */
package com.ms.sydtimetable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One step of a partial route's path, as DataParser reads it from itdITPathDescriptionElem.
 */
public class PathDescription implements Parcelable {

    private String turnDirection;
    private String turningManoeuvre;
    private String streetname;
    /**
     * An int read from the XML; the test expects 350 for the walk leg's first step.
     */
    private int cumdistance;
    private int travelTime;
    private int distance;
    /**
     * Coordinates are kept as the text they were read in, not parsed to numbers.
     */
    private String coordX;
    private String coordY;

    public void setTurnDirection(String turnDirection) {
        this.turnDirection = turnDirection;
    }
    public void setTurningManoeuvre(String turningManoeuvre) {
        this.turningManoeuvre = turningManoeuvre;
    }
    public void setStreetname(String streetname) {
        this.streetname = streetname;
    }
    public int getCumdistance() {
        return cumdistance;
    }
    public void setCumdistance(int cumdistance) {
        this.cumdistance = cumdistance;
    }
    public void setTravelTime(int travelTime) {
        this.travelTime = travelTime;
    }
    public void setDistance(int distance) {
        this.distance = distance;
    }
    public void setCoordX(String coordX) {
        this.coordX = coordX;
    }
    public void setCoordY(String coordY) {
        this.coordY = coordY;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    protected PathDescription(Parcel in) {
        // Three strings, three ints and two strings, matching writeToParcel. A mismatch would put
        // int data into string fields.
        turnDirection = in.readString();
        turningManoeuvre = in.readString();
        streetname = in.readString();
        cumdistance = in.readInt();
        travelTime = in.readInt();
        distance = in.readInt();
        coordX = in.readString();
        coordY = in.readString();
    }

    public static final Parcelable.Creator<PathDescription> CREATOR = new Parcelable.Creator<PathDescription>() {
        @Override
        public PathDescription createFromParcel(Parcel source) {
            return new PathDescription(source);
        }

        @Override
        public PathDescription[] newArray(int size) {
            return new PathDescription[size];
        }
    };

    /**
     * Used by the parser before it calls the setters.
     */
    public PathDescription() {

    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(turnDirection);
        dest.writeString(turningManoeuvre);
        dest.writeString(streetname);
        dest.writeInt(cumdistance);
        dest.writeInt(travelTime);
        dest.writeInt(distance);
        dest.writeString(coordX);
        dest.writeString(coordY);
    }
}
