/*
 * Runs as a started service that turns location fixes into broadcasts. onStartCommand builds the
 * action from the caller extra and registers this object as a listener on each enabled provider,
 * GPS and network. onLocationChanged sends one broadcast per fix, and onDestroy unregisters the
 * listener.
 */
package com.ms.sydtimetable;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;

/**
 * Broadcasts each location update on "com.ms.sydtimetable." + the start intent's "caller" extra,
 * with the double extras "latitude" and "longitude".
 */
public class BroadcastService extends Service implements LocationListener {

    private LocationManager locationManager;
    private String action;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        action = "com.ms.sydtimetable." + intent.getStringExtra("caller");
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Started again on every resume: drop the earlier requests first.
        locationManager.removeUpdates(this);
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    // The 1000 ms minimum interval and zero minimum distance mean updates are not
                    // filtered by movement. When both providers are enabled, both are registered,
                    // so broadcasts can come from either one.
                    locationManager.requestLocationUpdates(provider, 1000, 0, this);
                }
            }
        } catch (SecurityException e) {
            // no location permission: no updates
            e.printStackTrace();
        }
        // If the system kills the service, it is restarted with the last intent, so the caller
        // extra and the action are rebuilt.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onLocationChanged(Location location) {
        Intent intent = new Intent(action);
        intent.putExtra("latitude", location.getLatitude());
        intent.putExtra("longitude", location.getLongitude());
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        // Still null when onStartCommand never ran, so there are no requests to remove.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
