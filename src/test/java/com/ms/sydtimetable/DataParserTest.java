/*
 * Runs DataParser over a trip.xml test resource under Robolectric, then checks the routes, legs,
 * points, fares and paths it builds, field by field. tripXml and parse are shared by every test.
 * Two tests edit the XML text before parsing to move an info link or to test placement, and a
 * broken document checks the error flag.
 */
package com.ms.sydtimetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Read a trip answer: DataParser turns trip XML into routes, legs, points, fares and paths. */
@RunWith(RobolectricTestRunner.class)
public class DataParserTest {

    static String tripXml() throws IOException {
        // Loads the resource from the test classpath as UTF-8.
        try (InputStream in = DataParserTest.class.getResourceAsStream("/trip.xml")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static ArrayList<Route> parse(String xml) {
        DataParser parser = new DataParser();
        parser.parseData(xml);
        // Every caller expects well-formed input, so a parse error fails the test here.
        assertFalse(parser.hasError());
        return parser.getRouteList();
    }

    @Test
    public void readsRoutesLegsFaresAndPaths() throws IOException {
        ArrayList<Route> routes = parse(tripXml());
        assertEquals(2, routes.size());

        Route route = routes.get(0);
        // The duration is kept as the text from the XML.
        assertEquals("00:17", route.getPublicDuration());
        // The route lists the walk leg's info link as well, so a leg's link also shows up at route
        // level.
        assertEquals("[Works at Richmond]", route.getInfoLinks().toString());
        assertEquals("ADULT", route.getFareList().get(0).getPerson());
        assertEquals("4.60", route.getFareList().get(0).getPrice());
        assertEquals("2.30", route.getFareList().get(1).getPrice());

        PartialRoute train = route.getPartialRouteList().get(0);
        assertEquals("Flinders Street", train.getDeparture().getName());
        assertEquals("19908", train.getArrival().getStopID());
        DtTime departs = train.getDeparture().getDtTime();
        // Joined without padding, so "9:5" means hour 9 and minute 5, and month 12 confirms months
        // are stored from 1.
        assertEquals("2026-12-17 9:5", departs.getYear() + "-" + departs.getMonth() + "-" + departs.getDate()
                + " " + departs.getHourOfDay() + ":" + departs.getMinute());
        assertEquals("0", train.getMeansOfTransport().getMotType());
        assertEquals("Sandringham", train.getMeansOfTransport().getDestination());
        assertEquals(3, train.getStopSeq().size());
        // A leg without path steps keeps a null list, not an empty one.
        assertNull(train.getPathList());

        PartialRoute walk = route.getPartialRouteList().get(1);
        // The walk leg still has a MeansOfTransport, but its motType is null.
        assertNull(walk.getMeansOfTransport().getMotType());
        assertEquals("Swan Street, Richmond", walk.getArrival().getNameWithPlace());
        assertEquals(350, walk.getPathList().get(0).getCumdistance());
        assertEquals("Works at Richmond", walk.getInfoLink());

        Route second = routes.get(1);
        assertEquals(1, second.getPartialRouteList().size());
        // A route without fares has a null fare list, while its info links are an empty list.
        assertNull(second.getFareList());
        assertTrue(second.getInfoLinks().isEmpty());
    }

    @Test
    public void anInfoLinkBeforeThePartialRoutesStaysWithItsRoute() throws IOException {
        String notice = "<itdInfoLinkList><itdInfoLink><infoLinkText>Lift out of order</infoLinkText></itdInfoLink></itdInfoLinkList>";
        // Inserting the notice right after the second route's opening tag places it before that
        // route's legs. It then belongs to route 1 alone, and route 0's walk leg keeps its own
        // link.
        ArrayList<Route> routes = parse(tripXml().replace("<itdRoute publicDuration=\"00:06\">", "<itdRoute publicDuration=\"00:06\">" + notice));
        assertEquals("Works at Richmond", routes.get(0).getPartialRouteList().get(1).getInfoLink());
        assertEquals("[Lift out of order]", routes.get(1).getInfoLinks().toString());

        // Here the notice goes into the first route ahead of its legs, and the route-level list
        // keeps document order: the notice first, then the leg's link.
        routes = parse(tripXml().replace("vehicleTime=\"12\">", "vehicleTime=\"12\">" + notice));
        assertEquals("[Lift out of order, Works at Richmond]", routes.get(0).getInfoLinks().toString());
    }

    @Test
    public void brokenXmlSetsHasError() {
        DataParser parser = new DataParser();
        // The closing tag does not match the open itdRoute, so parsing fails and only the error
        // flag is checked.
        parser.parseData("<itdRequest><itdRouteList><itdRoute></itdRequest>");
        assertTrue(parser.hasError());
    }

    @Test
    public void stopTimesKeepRealTimesOverPlaceholdersAndReadOnlyTheWheelchairFlag() throws IOException {
        // The three stops of the first route's train leg, each with a differently formed time.
        ArrayList<Point> stops = parse(tripXml()).get(0).getPartialRouteList().get(0).getStopSeq();
        // real time then placeholder: the real time stays
        assertEquals(9, stops.get(0).getDtTime().getHourOfDay());
        assertEquals(5, stops.get(0).getDtTime().getMinute());
        // placeholder then real time: the real time wins
        assertEquals(11, stops.get(1).getDtTime().getMinute());
        // placeholder only: hour 0, minute -1
        assertEquals(0, stops.get(2).getDtTime().getHourOfDay());
        assertEquals(-1, stops.get(2).getDtTime().getMinute());

        // The wheelchair flag is checked only on the first two stops.
        assertTrue(stops.get(0).isWheelchairAccess());
        assertFalse(stops.get(1).isWheelchairAccess());
    }
}
