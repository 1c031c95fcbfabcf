/*
 * Exercises LocationTrackerActivity: a station is picked from the autocomplete field, the button
 * starts BroadcastService, and simulated GPS fixes reach the screen through that service. Setup
 * enables both GPS and network providers and keeps the controller so a test can recreate the
 * activity. Robolectric does not run a started service on its own, so tests build BroadcastService
 * from the intent the activity started. As the position nears Flinders Street, the tests check the
 * distance text, two notifications, the saved isTracking flag and that the service is stopped.
 */
package com.ms.sydtimetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Track a stop: the service's location broadcasts drive distance, notifications and the stop. */
@RunWith(RobolectricTestRunner.class)
public class LocationTrackerActivityTest {

    private TransportServer server;
    private ShadowLocationManager locationManager;
    /**
     * Kept so a test can recreate the activity while the service goes on running.
     */
    private ActivityController<LocationTrackerActivity> controller;
    private LocationTrackerActivity activity;
    private Button button;

    @Before
    public void setUp() throws IOException {
        server = TransportServer.start();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Both providers are enabled before setup; the location-off test turns them off again
        // afterwards.
        controller = Robolectric.buildActivity(LocationTrackerActivity.class).setup();
        activity = controller.get();
        button = activity.findViewById(R.id.but1);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Types a prefix, opens the suggestions, selects the first and completes it, idling the looper
     * after each step so the lookup and the dropdown can update.
     */
    private void pickFlindersStreet() {
        AutoCompleteTextView stationName = activity.findViewById(R.id.stationName);
        stationName.setText("Flinders");
        stationName.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        stationName.setListSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        stationName.performCompletion();
        // A completed pick shows the station name followed by its zone.
        assertEquals("Flinders Street (Zone 1)", stationName.getText().toString());
    }

    /**
     * Only latitude changes; longitude stays at Flinders Street's, so distance depends on latitude
     * alone.
     */
    private void moveTo(double latitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(144.966967);
        // the service asks for an update a second at most
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Stamps the fix with the clock as it stands after the two-second idle, so it carries the
        // current time.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        locationManager.simulateLocation(location);
        // Lets the service's broadcast reach the activity before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tracksTheStopUntilItIsReached() {
        pickFlindersStreet();
        button.performClick();
        assertEquals("Stop Tracking", button.getText().toString());
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals("LocationTrackerActivity", started.getStringExtra("caller"));
        // Creates the service from the activity's own intent and delivers one start command with
        // no flags and start id 1.
        Robolectric.buildService(BroadcastService.class, started).create().startCommand(0, 1);

        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // About 0.0135 degrees of latitude south of the station, which is about 1.50 km and gives
        // the " 1.50 KM" text.
        moveTo(-37.8318);
        assertEquals("Distance to Flinders Street (Zone 1)", ((TextView) activity.findViewById(R.id.textView1)).getText().toString());
        assertEquals(" 1.50 KM", ((TextView) activity.findViewById(R.id.textView2)).getText().toString());
        assertNotNull(shadowOf(notifications).getNotification(1));

        // About 0.0007 degrees away, roughly 0.08 km, near enough to count as reaching the stop:
        // notification 2, button reset, flag cleared and service stopped.
        moveTo(-37.8190);
        assertNotNull(shadowOf(notifications).getNotification(2));
        assertEquals("Start Tracking", button.getText().toString());
        // The default is true, so this passes only if false was actually written.
        assertFalse(activity.getSharedPreferences("com.ms.sydtimetable", Context.MODE_PRIVATE).getBoolean("isTracking", true));
        assertEquals(BroadcastService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void trackingGoesOnWhenTheScreenIsRecreated() {
        pickFlindersStreet();
        button.performClick();
        Robolectric.buildService(BroadcastService.class, shadowOf(activity).getNextStartedService()).create().startCommand(0, 1);
        // no answer to the stop search that the restored field starts
        server.stop();
        // Recreating builds a new activity instance; the service built above keeps running and
        // must now update the new instance.
        activity = controller.recreate().get();
        moveTo(-37.8318);
        assertEquals(" 1.50 KM", ((TextView) activity.findViewById(R.id.textView2)).getText().toString());
        // The default is false, so tracking must have been saved as still on.
        assertTrue(activity.getSharedPreferences("com.ms.sydtimetable", Context.MODE_PRIVATE).getBoolean("isTracking", false));
    }

    @Test
    public void stopTrackingStopsTheServiceAndABlankFieldDoesNothing() {
        // With the field still empty, the click starts nothing and the label stays unchanged.
        button.performClick();
        assertEquals("Start Tracking", button.getText().toString());
        assertNull(shadowOf(activity).getNextStartedService());

        pickFlindersStreet();
        button.performClick();
        // The second click stops the tracking that the first one started.
        button.performClick();
        assertEquals("Start Tracking", button.getText().toString());
        assertEquals(BroadcastService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void withLocationOffADialogShows() {
        // With both providers off, starting must show a dialog instead of a service.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        pickFlindersStreet();
        button.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Unable to start tracking, please activate Location Service and try again.",
                shadowOf(dialog).getMessage().toString());
    }
}
