/*
 * Drives MainActivity's trip planner against the local transport server: origin and destination
 * are typed, the plan button sends the query, and the routes list fills once the looper idles. The
 * first route row is checked field by field, and tapping it must start JourneyDetailActivity with
 * the route as a parcelable extra. A further test calls JourneySummaryAdapter directly with routes
 * parsed from DataParserTest's XML, to check what a reused row shows. A blank destination must
 * show a toast and leave the list without an adapter.
 */
package com.ms.sydtimetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Plan a trip: the launcher lists the stand-in server's routes and opens a tapped one. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private TransportServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws IOException {
        server = TransportServer.start();
        // Background tasks run at once, so the plan's answer is ready after one idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Fills both fields, clicks plan and idles the main looper so the answer reaches the list
     * before it is returned.
     */
    private ListView plan(String origin, String destination) {
        ((EditText) activity.findViewById(R.id.origin)).setText(origin);
        ((EditText) activity.findViewById(R.id.destination)).setText(destination);
        activity.findViewById(R.id.plan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.routes);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void plansATripAndOpensARoute() {
        ListView routes = plan("Flinders Street", "Richmond");
        // The server answers this trip with three routes.
        assertEquals(3, routes.getAdapter().getCount());
        // Child 0 is the row view of the first route.
        View row = routes.getChildAt(0);
        // Only prefixes and patterns are checked, since times depend on the clock.
        assertTrue(text(row, R.id.textViewJourneyTime).contains("Journey time 00:"));
        assertTrue(text(row, R.id.textView3).contains("Depart "));
        assertTrue(text(row, R.id.textView5).contains("Departing in "));
        assertTrue(text(row, R.id.textView4).contains("Arrive "));
        // The fare text is an "A" and a "C" amount, each with two decimals, with two spaces in
        // front and three behind.
        assertTrue(text(row, R.id.textView6).matches("  A \\$\\d+\\.\\d\\d/C \\$\\d+\\.\\d\\d   "));
        assertEquals("Flinders Street", text(row, R.id.textViewOrigin1));
        assertEquals("Richmond", text(row, R.id.textViewDestination1));

        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(JourneyDetailActivity.class.getName(), started.getComponent().getClassName());
        Route route = started.getParcelableExtra("route");
        // The route arrives intact through the intent, and its first leg ends at Richmond.
        assertEquals("Richmond", route.getPartialRouteList().get(0).getArrival().getName());
    }

    @Test
    public void aRecycledRowShowsEachLegAndNoOldFare() throws IOException {
        ArrayList<Route> routes = DataParserTest.parse(DataParserTest.tripXml());
        // a regional train: transport type 1 with a product code other than 1 or 2
        routes.get(0).getPartialRouteList().get(0).getMeansOfTransport().setMotType("1");
        routes.get(0).getPartialRouteList().get(0).getMeansOfTransport().setProductId("3");
        // The adapter is used without the list that plan fills, so the routes come from the parsed
        // XML alone.
        JourneySummaryAdapter adapter = new JourneySummaryAdapter(activity, routes);
        // A null reuse view makes the adapter inflate a new row.
        View row = adapter.getView(0, null, new ListView(activity));
        // The second transport mode icon and label show for the regional train leg.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ImageView02).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.textViewTransportMode2).getVisibility());

        // the second route has no fares
        row = adapter.getView(1, row, new ListView(activity));
        // The row drawn for route 0 is reused here, so the fare field must be hidden again and not
        // keep what route 0 showed.
        assertEquals(View.GONE, row.findViewById(R.id.textView6).getVisibility());
    }

    @Test
    public void blankDestinationShowsAToastAndSendsNothing() {
        // A destination of only a space counts as blank: no adapter is set on the list.
        assertNull(plan("Flinders Street", " ").getAdapter());
        assertEquals("Please enter both an origin and a destination", ShadowToast.getTextOfLatestToast());
    }
}
