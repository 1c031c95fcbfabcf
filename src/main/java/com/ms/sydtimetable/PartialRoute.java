/*
 * Mutable holder for one leg of a route. It is filled through setters while the trip XML is
 * parsed, and written into a Parcel so a Route can be passed in an Intent. The Parcel constructor
 * and writeToParcel must list the fields in the same order, or every later field is read wrongly.
 */
package com.ms.sydtimetable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One leg of a route: its departure and arrival points, means of transport, stop sequence, path
 * and info link text, as DataParser reads them from itdPartialRoute.
 */
public class PartialRoute implements Parcelable {

    private Point departure;
    private Point arrival;
    private MeansOfTransport meansOfTransport;
    /**
     * Either list may be null. In the test, a leg without path elements has a null pathList.
     */
    private ArrayList<Point> stopSeq;
    private ArrayList<PathDescription> pathList;
    private String infoLink;

    public Point getDeparture() {
        return departure;
    }
    public void setDeparture(Point departure) {
        this.departure = departure;
    }
    public Point getArrival() {
        return arrival;
    }
    public void setArrival(Point arrival) {
        this.arrival = arrival;
    }
    public MeansOfTransport getMeansOfTransport() {
        return meansOfTransport;
    }
    public void setMeansOfTransport(MeansOfTransport meansOfTransport) {
        this.meansOfTransport = meansOfTransport;
    }
    public ArrayList<Point> getStopSeq() {
        return stopSeq;
    }
    public void setStopSeq(ArrayList<Point> stopSeq) {
        this.stopSeq = stopSeq;
    }
    public ArrayList<PathDescription> getPathList() {
        return pathList;
    }
    public void setPathList(ArrayList<PathDescription> pathList) {
        this.pathList = pathList;
    }
    public String getInfoLink() {
        return infoLink;
    }
    public void setInfoLink(String infoLink) {
        this.infoLink = infoLink;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    protected PartialRoute(Parcel in) {
        // Nested Parcelables are read with their own class loader so their CREATOR can be found.
        departure = in.readParcelable(Point.class.getClassLoader());
        arrival = in.readParcelable(Point.class.getClassLoader());
        meansOfTransport = in.readParcelable(MeansOfTransport.class.getClassLoader());
        // A list written as null comes back as null, not as an empty list.
        stopSeq = in.createTypedArrayList(Point.CREATOR);
        pathList = in.createTypedArrayList(PathDescription.CREATOR);
        infoLink = in.readString();
    }

    public static final Parcelable.Creator<PartialRoute> CREATOR = new Parcelable.Creator<PartialRoute>() {
        @Override
        public PartialRoute createFromParcel(Parcel source) {
            return new PartialRoute(source);
        }

        @Override
        public PartialRoute[] newArray(int size) {
            return new PartialRoute[size];
        }
    };

    /**
     * Used by the parser before it calls the setters.
     */
    public PartialRoute() {

    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are passed on to the nested Point and MeansOfTransport objects.
        dest.writeParcelable(departure, flags);
        dest.writeParcelable(arrival, flags);
        dest.writeParcelable(meansOfTransport, flags);
        dest.writeTypedList(stopSeq);
        dest.writeTypedList(pathList);
        dest.writeString(infoLink);
    }
}
