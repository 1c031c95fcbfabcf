package com.ms.sydtimetable;

/**
 * Formatting helpers shared by the adapters.
 */
public class Util {

    /**
     * Pads an "H:m" time to "HH:mm", so "9:5" becomes "09:05".
     */
    public static String format24HourTime(String time) {
        String[] parts = time.split(":");
        return String.format("%02d:%02d", Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
    }
}
