/*
 * Calls StopFinder.getLocation directly against the local transport server, with no Android
 * runtime. The result maps "places" to display names and "coords" to comma-joined stop id and
 * coordinate entries, paired by index. Tests check that the two lists pair up, that entries come
 * in ascending id order, that a null search type leaves weaker matches out, and that a stopped
 * server gives null rather than an exception.
 */
package com.ms.sydtimetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Search stops: StopFinder.getLocation against the stand-in transport server. */
public class StopFinderTest {

    private TransportServer server;

    @Before
    public void startServer() throws Exception {
        server = TransportServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * A new StopFinder per call, so no search type carries over from an earlier search.
     */
    private static HashMap<String, ArrayList<String>> search(String searchType, String text) throws Exception {
        StopFinder stopFinder = new StopFinder();
        stopFinder.setSearchType(searchType);
        return stopFinder.getLocation(text);
    }

    @Test
    public void placesAndCoordsGoTogetherInIdOrder() throws Exception {
        HashMap<String, ArrayList<String>> result = search("stop", "Rich");
        ArrayList<String> places = result.get("places");
        ArrayList<String> coords = result.get("coords");
        assertEquals("[East Richmond (Zone 1), Richmond (Zone 1), North Richmond (Zone 1), West Richmond (Zone 1)]",
                places.toString());
        // The second entry, Richmond, has stop id 19908 followed by two coordinate numbers.
        assertEquals("19908,144990161,-37824072", coords.get(1));
        assertEquals(places.size(), coords.size());
        for (int i = 0; i < places.size(); i++) {
            // Cuts the " (Zone 1)" part to leave the bare station name.
            String name = places.get(i).substring(0, places.get(i).indexOf(" ("));
            // Each entry begins with LineStation's id for the same name, so the two sources agree
            // on stops.
            assertTrue(coords.get(i).startsWith(LineStation.GetStationId(name) + ","));
            // Entries are compared as strings, so consecutive ids must rise in text order.
            assertTrue(i == 0 || coords.get(i - 1).compareTo(coords.get(i)) < 0);
        }
    }

    @Test
    public void withoutSearchTypeWeakMatchesAreLeftOut() throws Exception {
        // With no search type set, only Richmond of the four matches is kept.
        assertEquals("[Richmond (Zone 1)]", search(null, "Rich").get("places").toString());
        // A text with no match gives an empty places list, not null.
        assertTrue(search("stop", "Nowhere at all").get("places").isEmpty());
    }

    @Test
    public void noServerGivesNull() throws Exception {
        server.stop();
        // With the server stopped, getLocation gives null instead of throwing.
        assertNull(search("stop", "Rich"));
    }
}
