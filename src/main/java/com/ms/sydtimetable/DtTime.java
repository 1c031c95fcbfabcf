/*
 * Holds the date and time fields of a point. They are set only through the constructors, and the
 * class implements Parcelable so it can travel in a Parcel.
 */
package com.ms.sydtimetable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Date and time of a point, as DataParser reads them. Month is 1 to 12; an unknown time has hour 0
 * and minute -1.
 */
public class DtTime implements Parcelable {

    private int year;
    private int month;
    /**
     * Day of the month.
     */
    private int date;
    private int hourOfDay;
    private int minute;

    public DtTime(int year, int month, int date, int hourOfDay, int minute) {
        this.year = year;
        this.month = month;
        this.date = date;
        this.hourOfDay = hourOfDay;
        this.minute = minute;
    }

    public int getYear() {
        return year;
    }
    public int getMonth() {
        return month;
    }
    public int getDate() {
        return date;
    }
    public int getHourOfDay() {
        return hourOfDay;
    }
    public int getMinute() {
        return minute;
    }

    /**
     * Reads year, month, date, hour and minute in the order writeToParcel writes them. Changing
     * one order without the other shifts every field.
     */
    protected DtTime(Parcel in) {
        year = in.readInt();
        month = in.readInt();
        date = in.readInt();
        hourOfDay = in.readInt();
        minute = in.readInt();
    }

    public static final Parcelable.Creator<DtTime> CREATOR = new Parcelable.Creator<DtTime>() {
        @Override
        public DtTime createFromParcel(Parcel source) {
            return new DtTime(source);
        }

        @Override
        public DtTime[] newArray(int size) {
            return new DtTime[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(date);
        dest.writeInt(hourOfDay);
        dest.writeInt(minute);
    }
}
