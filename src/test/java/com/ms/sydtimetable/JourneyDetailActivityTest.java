/*
 * Checks that JourneyDetailActivity turns a route into rows and opens a station from them. A route
 * parsed from DataParserTest's XML is written to a Parcel and read back, as Android does for an
 * Intent extra, so the test also covers Route's parcelling. The activity gets that copy, its list
 * rows are joined into one string, and a tap on a row must start StationViewer with that row's
 * text.
 */
package com.ms.sydtimetable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A route's legs: the parcelled route lists DEP/ARR rows, and a row opens its station. */
@RunWith(RobolectricTestRunner.class)
public class JourneyDetailActivityTest {

    @Test
    public void listsLegsAndOpensTheTappedStation() throws IOException {
        Route route = DataParserTest.parse(DataParserTest.tripXml()).get(0);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(route, 0);
        // Rewinds the parcel so reading starts at the route just written and not at the end of the
        // data.
        parcel.setDataPosition(0);
        Route parcelled = parcel.readParcelable(Route.class.getClassLoader());

        Intent intent = new Intent().putExtra("route", parcelled);
        JourneyDetailActivity activity = Robolectric.buildActivity(JourneyDetailActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.list);
        ListAdapter rows = list.getAdapter();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getCount(); i++) {
            shown.append(rows.getItem(i)).append('|');
        }
        // Each leg gives a DEP row and an ARR row, with a "------" row between legs; the trailing
        // "|" comes from the loop.
        assertEquals("Flinders Street - DEP|Richmond - ARR|------|Richmond - DEP|Swan Street - ARR|", shown.toString());

        // Position 1 is the "Richmond - ARR" row; no row view is needed for the click.
        list.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StationViewer.class.getName(), started.getComponent().getClassName());
        // The row's full text, suffix included, is passed on as the station name.
        assertEquals("Richmond - ARR", started.getStringExtra("stationName"));
    }
}
