// Stand-in for the transport API server (https://transportnsw.info/web), which no machine here
// reaches: a small HTTP server on 127.0.0.1 and a free port that answers the app's requests from
// LineStation's own tables. Started by the tests and by AppRunner; start() points the app's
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
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TransportServer {

    private final HttpServer server;

    private TransportServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/web/XML_STOPFINDER_REQUEST", exchange -> answer(exchange, stopFinder(query(exchange))));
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
            String[] latLon = station.getValue().split(",");
            String zone = LineStation.GetZone(name);
            xml.append("<odvNameElem anyType=\"stop\" objectName=\"").append(name)
                    .append("\" locality=\"").append(zone.isEmpty() ? LineStation.GetServingLines(name).get(0) : zone)
                    .append("\" id=\"").append(id)
                    .append("\" x=\"").append(Math.round(Double.parseDouble(latLon[1]) * 1E6))
                    .append("\" y=\"").append(Math.round(Double.parseDouble(latLon[0]) * 1E6))
                    .append("\" matchQuality=\"").append(name.toLowerCase(Locale.ROOT).startsWith(text) ? 950 : 0)
                    .append("\">").append(name).append("</odvNameElem>");
        }
        return xml.append("</itdOdvName></itdStopFinderRequest></itdRequest>").toString();
    }
}
