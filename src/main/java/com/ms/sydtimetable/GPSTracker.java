package com.ms.sydtimetable;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the device's last known location from the GPS or the network provider, whichever is
 * enabled, GPS first.
 */
public class GPSTracker {

    private boolean canGetLocation = false;
    private Location location;

    public GPSTracker(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                canGetLocation = true;
                try {
                    if (location == null) {
                        location = locationManager.getLastKnownLocation(provider);
                    }
                } catch (SecurityException e) {
                    // no location permission: no fix
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * False when neither the GPS nor the network provider is enabled.
     */
    public boolean canGetLocation() {
        return canGetLocation;
    }

    /**
     * The last known latitude, or 0 without a fix.
     */
    public double getLatitude() {
        return location != null ? location.getLatitude() : 0;
    }

    /**
     * The last known longitude, or 0 without a fix.
     */
    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }
}
