/*
 * Opens StationViewer with a station name extra, as JourneyDetailActivity sends it, and checks its
 * title and what its web view loads. A DEP or ARR suffix is dropped from the title, a separator
 * row loads no page, and without an active network the activity shows a toast and no web view.
 */
package com.ms.sydtimetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A station's page: the title drops the suffix and the web view loads the stop's page. */
@RunWith(RobolectricTestRunner.class)
public class StationViewerTest {

    /**
     * Builds and fully sets up the activity for one station name.
     */
    private static StationViewer open(String stationName) {
        Intent intent = new Intent().putExtra("stationName", stationName);
        return Robolectric.buildActivity(StationViewer.class, intent).setup().get();
    }

    @Test
    public void loadsTheStopPageOfTheStation() {
        StationViewer viewer = open("Flinders Street - DEP");
        // Only the suffix is cut, so the space before " - DEP" stays in the title.
        assertEquals("Flinders Street ", viewer.getTitle().toString());
        WebView webView = viewer.findViewById(R.id.webview);
        // The full address of the loaded stop page is compared.
        assertEquals("https://transportnsw.info/web/stop/view/19854", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void separatorLoadsNothingAndNoNetworkShowsAToast() {
        // The "------" separator row ends with no web view.
        assertNull(open("------").findViewById(R.id.webview));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the activity gets null for network info.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(open("Richmond - ARR").findViewById(R.id.webview));
        assertEquals("Please enable network to view station information", ShadowToast.getTextOfLatestToast());
    }
}
