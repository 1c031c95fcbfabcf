/*
 * Plain JUnit checks of LineStation's static look-ups on its built-in rail tables, with no Android
 * runtime and no server. They cover the change stations between two lines, the nearest stations to
 * a point, zones, distance, stop ids and serving lines. Unknown station names give empty results,
 * or only the two end points, rather than an error.
 */
package com.ms.sydtimetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** Rail network look-ups on LineStation's own tables. */
public class LineStationTest {

    @Test
    public void stationsRequiredChangeAtFrankstonAndSouthYarra() {
        // The path is the origin, each change station in travel order, then the destination.
        assertEquals(Arrays.asList("Stony Point", "Frankston", "South Yarra", "Sandringham"),
                LineStation.GetStationsRequired("Stony Point", "Sandringham"));
    }

    /**
     * The timeout makes a search that never ends fail instead of hanging; for an origin on no line
     * the result holds only the two ends.
     */
    @Test(timeout = 10000)
    public void stationsRequiredEndForAStationOnNoLine() {
        assertEquals(Arrays.asList("Nowhere", "Sandringham"), LineStation.GetStationsRequired("Nowhere", "Sandringham"));
    }

    @Test
    public void nearestStationsZonesDistancesAndIds() {
        assertEquals(5, LineStation.getNearestStations(-37.8241, 144.9902).size());
        assertEquals("Richmond", LineStation.getNearestStations(-37.8241, 144.9902).get(0));
        // The " - DEP" suffix is ignored when looking up a zone.
        assertEquals("Zone 1, 2", LineStation.GetZone("Sunshine - DEP"));
        assertEquals("", LineStation.GetZone("Nowhere"));
        // Distance is in kilometres: the two points differ by about 0.0156 degrees of longitude at
        // latitude about -37.82, which is about 1.37 km, checked to within 0.01.
        assertEquals(1.37, LineStation.getDistance(-37.818308, 144.966967, -37.817933, 144.951409), 0.01);
        assertEquals("19908", LineStation.GetStationId("Richmond"));
    }

    @Test
    public void servingLinesIgnoreSuffixesAndCommonStationsSkipTheLoop() {
        // The " - ARR" suffix is ignored, so both names give the same lines.
        assertEquals(LineStation.GetServingLines("Richmond"), LineStation.GetServingLines("Richmond - ARR"));
        assertTrue(LineStation.IsOnSameLine("Richmond - DEP", "Sandringham"));
        assertFalse(LineStation.IsOnSameLine("Stony Point", "Sandringham"));
        // The common stations found between Richmond and Flinders Street must not include
        // Parliament.
        assertFalse(LineStation.GetCommonStation("Richmond", "Flinders Street").contains("Parliament"));
        assertTrue(LineStation.GetServingLines("Nowhere").isEmpty());
    }
}
