// Stand-in for the transport API server (https://transportnsw.info/web), which no machine here
// reaches: a small HTTP server on 127.0.0.1 and a free port that answers the app's stop finder,
// trip and departure monitor requests from LineStation's own tables and the server's clock. Started by the tests and by AppRunner; start() points the app's
// "sydtimetable.server" setting at it.
package com.ms.sydtimetable;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * Answers three request paths on a loopback HTTP server bound to a port the system picks: each
 * handler splits the raw query into a decoded map, builds an XML string from LineStation's station
 * tables and the current clock, and sends it with status 200. start() is the only way to create
 * one, and it sets the sydtimetable.server property only after the server is running; stop() ends
 * it without delay. Station names are matched without a trailing bracketed locality. Routes and
 * departures are computed, not looked up: three of each, ten minutes apart, with two minutes per
 * stop.
 */
public class TransportServer {

    private final HttpServer server;

    private TransportServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/web/XML_STOPFINDER_REQUEST", exchange -> answer(exchange, stopFinder(query(exchange))));
        server.createContext("/web/XML_TRIP_REQUEST2", exchange -> answer(exchange, trip(query(exchange))));
        server.createContext("/web/XML_DM_REQUEST", exchange -> answer(exchange, departures(query(exchange))));
        server.start();
    }

    /** Starts a server and points the app's "sydtimetable.server" setting at it. */
    public static TransportServer start() throws IOException {
        TransportServer transportServer = new TransportServer();
        System.setProperty("sydtimetable.server", "http://127.0.0.1:" + transportServer.server.getAddress().getPort() + "/web");
        return transportServer;
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static void answer(HttpExchange exchange, String xml) throws IOException {
        byte[] body = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The searched text without the " (locality)" that the app's own suggestions carry. */
    static String stationText(String text) {
        return text.matches(".* \\(.*\\)") ? text.substring(0, text.lastIndexOf(" (")) : text;
    }

    /** One stop element per station with an id and coordinates whose name holds the text. */
    static String stopFinder(Map<String, String> query) {
        String text = stationText(query.get("name_sf")).toLowerCase(Locale.ROOT);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><itdRequest><itdStopFinderRequest><itdOdvName>");
        for (Map.Entry<String, String> station : LineStation.getStationCoords().entrySet()) {
            String name = station.getKey();
            String id = LineStation.GetStationId(name);
            if (id == null || !name.toLowerCase(Locale.ROOT).contains(text)) {
                continue;
            }
            String zone = LineStation.GetZone(name);
            xml.append("<odvNameElem anyType=\"stop\" objectName=\"").append(name)
                    .append("\" locality=\"").append(zone.isEmpty() ? LineStation.GetServingLines(name).get(0) : zone)
                    .append("\" id=\"").append(id).append('"').append(xy(name))
                    .append(" matchQuality=\"").append(name.toLowerCase(Locale.ROOT).startsWith(text) ? 950 : 0)
                    .append("\">").append(name).append("</odvNameElem>");
        }
        return xml.append("</itdOdvName></itdStopFinderRequest></itdRequest>").toString();
    }

    /** The station of that exact name, else the first whose name holds the text; null for none. */
    static String station(String text) {
        text = stationText(text);
        TreeSet<String> names = new TreeSet<>();
        for (ArrayList<String> line : LineStation.lineStations.values()) {
            names.addAll(line);
        }
        if (names.contains(text)) {
            return text;
        }
        for (String name : names) {
            if (name.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                return name;
            }
        }
        return null;
    }

    /** The station's longitude and latitude in millionths of a degree, as x and y attributes. */
    private static String xy(String name) {
        String[] latLon = LineStation.GetStationCoords(name).split(",");
        return " x=\"" + Math.round(Double.parseDouble(latLon[1]) * 1E6) + "\" y=\"" + Math.round(Double.parseDouble(latLon[0]) * 1E6) + "\"";
    }

    private static String dateTime(LocalDateTime time) {
        return "<itdDateTime><itdDate year=\"" + time.getYear() + "\" month=\"" + time.getMonthValue() + "\" day=\"" + time.getDayOfMonth()
                + "\"/><itdTime hour=\"" + time.getHour() + "\" minute=\"" + time.getMinute() + "\"/></itdDateTime>";
    }

    private static String point(String usage, String name, LocalDateTime time) {
        return "<itdPoint" + (usage == null ? "" : " usage=\"" + usage + "\"") + " name=\"" + name
                + "\" stopID=\"" + LineStation.GetStationId(name) + "\" platform=\"1\"" + xy(name) + ">" + dateTime(time) + "</itdPoint>";
    }

    /**
     * Three routes, ten minutes apart, along the stations LineStation requires: a train leg per
     * pair of them, two minutes a stop, fares by the number of stops. No route for an unknown station.
     */
    static String trip(Map<String, String> query) {
        String origin = station(query.get("name_origin"));
        String destination = station(query.get("name_destination"));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><itdRequest><itdTripRequest><itdItinerary><itdRouteList>");
        if (origin != null && destination != null && !origin.equals(destination)) {
            List<String> path = LineStation.IsOnSameLine(origin, destination)
                    ? List.of(origin, destination) : LineStation.GetStationsRequired(origin, destination);
            LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
            for (int route = 0; route < 3; route++) {
                LocalDateTime departs = now.plusMinutes(5 + 10 * route);
                LocalDateTime time = departs;
                int stops = 0;
                StringBuilder legs = new StringBuilder();
                for (int i = 0; i + 1 < path.size(); i++) {
                    String from = path.get(i);
                    String to = path.get(i + 1);
                    List<String> lines = LineStation.GetServingLines(from);
                    lines.retainAll(LineStation.GetServingLines(to));
                    if (from.equals(to) || lines.isEmpty()) {
                        continue;
                    }
                    String line = lines.get(0);
                    ArrayList<String> stations = LineStation.GetStationsForLine(line);
                    int start = LineStation.GetPosition(from, line);
                    int end = LineStation.GetPosition(to, line);
                    List<String> sequence = new ArrayList<>(stations.subList(Math.min(start, end), Math.max(start, end) + 1));
                    if (start > end) {
                        Collections.reverse(sequence);
                    }
                    StringBuilder stopSeq = new StringBuilder();
                    LocalDateTime legStart = time;
                    for (String stop : sequence) {
                        stopSeq.append(point(null, stop, time));
                        time = time.plusMinutes(2);
                    }
                    time = time.minusMinutes(2);
                    stops += sequence.size() - 1;
                    legs.append("<itdPartialRoute>").append(point("departure", from, legStart)).append(point("arrival", to, time))
                            .append("<itdMeansOfTransport name=\"Train\" motType=\"0\" productId=\"1\" shortname=\"").append(line)
                            .append("\" destination=\"").append(stations.get(start < end ? stations.size() - 1 : 0)).append("\"/>")
                            .append("<itdStopSeq>").append(stopSeq).append("</itdStopSeq></itdPartialRoute>");
                    time = time.plusMinutes(2);
                }
                long minutes = ChronoUnit.MINUTES.between(departs, time.minusMinutes(2));
                xml.append("<itdRoute publicDuration=\"").append(String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60))
                        .append("\"><itdPartialRouteList>").append(legs).append("</itdPartialRouteList><itdFare>")
                        .append(String.format(Locale.ROOT, "<itdUnifiedTicket person=\"ADULT\" priceBrutto=\"%.2f\"/>", 2.0 + 0.2 * stops))
                        .append(String.format(Locale.ROOT, "<itdUnifiedTicket person=\"CHILD\" priceBrutto=\"%.2f\"/>", 1.0 + 0.1 * stops))
                        .append("</itdFare></itdRoute>");
            }
        }
        return xml.append("</itdRouteList></itdItinerary></itdTripRequest></itdRequest>").toString();
    }

    /**
     * For the station with the name_dm id, three departures ten minutes apart in each direction of
     * each line serving it. No departure for an unknown id.
     */
    static String departures(Map<String, String> query) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><itdRequest><itdDepartureMonitorRequest><itdDepartureList>");
        for (String station : LineStation.getStationCoords().keySet()) {
            if (!query.get("name_dm").equals(LineStation.GetStationId(station))) {
                continue;
            }
            LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
            for (String line : LineStation.GetServingLines(station)) {
                ArrayList<String> stations = LineStation.GetStationsForLine(line);
                for (String direction : List.of(stations.get(0), stations.get(stations.size() - 1))) {
                    if (direction.equals(station)) {
                        continue;
                    }
                    for (int i = 0; i < 3; i++) {
                        LocalDateTime time = now.plusMinutes(3 + 10 * i);
                        xml.append("<itdDeparture platform=\"").append(direction.equals(stations.get(0)) ? 1 : 2)
                                .append("\"><itdServingLine number=\"").append(line).append("\" direction=\"").append(direction)
                                .append("\" motType=\"0\"/>").append(dateTime(time)).append("</itdDeparture>");
                    }
                }
            }
        }
        return xml.append("</itdDepartureList></itdDepartureMonitorRequest></itdRequest>").toString();
    }
}
