/*
 * Drives DeparturesActivity under Robolectric with one simulated GPS fix and a local transport
 * server, then reads the expandable list the activity builds. Each test's setup starts the server,
 * makes AsyncTask work run on the calling thread and grants fine location. The helper then pushes
 * the fix, builds the activity and drains the main looper, so the lookups have filled the adapter
 * before any assertion. Groups are stations and children are their departures.
 */
package com.ms.sydtimetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Departures near me: the five nearest stations with their distance and next departures. */
@RunWith(RobolectricTestRunner.class)
public class DeparturesActivityTest {

    /**
     * Started fresh for each test and stopped after it, so no test sees another's server.
     */
    private TransportServer server;

    @Before
    public void startServer() throws IOException {
        server = TransportServer.start();
        // Background tasks run at once on the posting thread, so their results exist as soon as
        // the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Without this grant the activity would not be allowed to read the location manager.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The fix is simulated before the activity is built, and the looper is idled after, so posted
     * callbacks have run when the list is returned.
     */
    private static ExpandableListView departuresAt(double latitude, double longitude) {
        ShadowLocationManager locationManager = shadowOf((LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        locationManager.simulateLocation(location);
        DeparturesActivity activity = Robolectric.buildActivity(DeparturesActivity.class).setup().get();
        // Runs the work the activity posted to the main thread, including result callbacks, before
        // the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.departures);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void nearestStationsExpandToTheirDepartures() {
        // A point close to Richmond, so Richmond must come first, at 0.10 km.
        ExpandableListView list = departuresAt(-37.8250, 144.990161);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(5, adapter.getGroupCount());
        View richmond = adapter.getGroupView(0, false, null, list);
        // Only prefixes are checked for header and departure texts, so the test does not depend on
        // which times the server returns.
        assertTrue(text(richmond, R.id.lblListHeader).startsWith("Richmond\n 02"));
        assertEquals("0.10Km", text(richmond, R.id.lblDistance));
        // The fifth group's distance, with its "Km" suffix stripped, must exceed the first's 0.10,
        // so the farthest station is not listed first.
        assertTrue(Double.parseDouble(text(adapter.getGroupView(4, false, null, list), R.id.lblDistance).replace("Km", "")) > 0.10);

        assertTrue(adapter.getChildrenCount(0) > 0);
        View departure = adapter.getChildView(0, 0, false, null, list);
        assertTrue(text(departure, R.id.textView7).startsWith(" 02"));
        // A departure time is two digits, a colon and two digits.
        assertTrue(text(departure, R.id.textView8).matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void aStationWithoutDeparturesHasNoChildren() {
        // Showgrounds has no stop id, so its answer holds no departure
        ExpandableListAdapter adapter = departuresAt(-37.783475, 144.914258).getExpandableListAdapter();
        // The group object is a string that starts with the station name and a "|" separator.
        assertTrue(((String) adapter.getGroup(0)).startsWith("Showgrounds|"));
        // The first station has an empty child list while the second still has departures, so one
        // station without departures does not block the others.
        assertEquals(0, adapter.getChildrenCount(0));
        assertTrue(adapter.getChildrenCount(1) > 0);
    }
}
