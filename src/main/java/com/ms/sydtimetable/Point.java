/*
 * Holds one place in a leg: departure, arrival or a stop in the stop sequence. It is filled
 * through setters by the parser and carried inside PartialRoute when a Route is parcelled.
 * Thirteen strings, one boolean and a nested DtTime are written in a fixed order that the Parcel
 * constructor repeats exactly.
 */
package com.ms.sydtimetable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A departure, arrival or stop of a partial route, as DataParser reads it from itdPoint, with the
 * date and time gathered inside it.
 */
public class Point implements Parcelable {

    private String area;
    private String locality;
    private String mapName;
    private String name;
    private String nameWithPlace;
    private String omc;
    private String placeId;
    private String platform;
    private String platformName;
    private String stopID;
    private String usage;
    /**
     * Coordinates stay as text, as read.
     */
    private String x;
    private String y;
    /**
     * In the test, this is true for the first stop of the train leg and false for the second.
     */
    private boolean wheelchairAccess;
    /**
     * Null until setDtTime is called. It is written as a nested Parcelable, so null survives the
     * round trip.
     */
    private DtTime dtTime;

    public void setArea(String area) {
        this.area = area;
    }
    public void setLocality(String locality) {
        this.locality = locality;
    }
    public void setMapName(String mapName) {
        this.mapName = mapName;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getNameWithPlace() {
        return nameWithPlace;
    }
    public void setNameWithPlace(String nameWithPlace) {
        this.nameWithPlace = nameWithPlace;
    }
    public void setOmc(String omc) {
        this.omc = omc;
    }
    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }
    public void setPlatform(String platform) {
        this.platform = platform;
    }
    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }
    public String getStopID() {
        return stopID;
    }
    public void setStopID(String stopID) {
        this.stopID = stopID;
    }
    public void setUsage(String usage) {
        this.usage = usage;
    }
    public void setX(String x) {
        this.x = x;
    }
    public void setY(String y) {
        this.y = y;
    }
    public boolean isWheelchairAccess() {
        return wheelchairAccess;
    }
    public void setWheelchairAccess(boolean wheelchairAccess) {
        this.wheelchairAccess = wheelchairAccess;
    }
    public DtTime getDtTime() {
        return dtTime;
    }
    public void setDtTime(DtTime dtTime) {
        this.dtTime = dtTime;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    protected Point(Parcel in) {
        area = in.readString();
        locality = in.readString();
        mapName = in.readString();
        name = in.readString();
        nameWithPlace = in.readString();
        omc = in.readString();
        placeId = in.readString();
        platform = in.readString();
        platformName = in.readString();
        stopID = in.readString();
        usage = in.readString();
        x = in.readString();
        y = in.readString();
        // The boolean travels as one byte: 1 for true, 0 for false.
        wheelchairAccess = in.readByte() != 0;
        // The DtTime class loader lets its CREATOR be found. A null written by writeParcelable is
        // read back as null.
        dtTime = in.readParcelable(DtTime.class.getClassLoader());
    }

    public static final Parcelable.Creator<Point> CREATOR = new Parcelable.Creator<Point>() {
        @Override
        public Point createFromParcel(Parcel source) {
            return new Point(source);
        }

        @Override
        public Point[] newArray(int size) {
            return new Point[size];
        }
    };

    /**
     * Used by the parser before it calls the setters.
     */
    public Point() {

    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(area);
        dest.writeString(locality);
        dest.writeString(mapName);
        dest.writeString(name);
        dest.writeString(nameWithPlace);
        dest.writeString(omc);
        dest.writeString(placeId);
        dest.writeString(platform);
        dest.writeString(platformName);
        dest.writeString(stopID);
        dest.writeString(usage);
        dest.writeString(x);
        dest.writeString(y);
        // Must stay in step with the readByte in the Parcel constructor.
        dest.writeByte((byte) (wheelchairAccess ? 1 : 0));
        dest.writeParcelable(dtTime, flags);
    }
}
