/*
 * Shows the stations nearest the last known location, then fills in their departures in the
 * background. onCreate makes one header, one empty departure list and one distance per station,
 * hands them to ExpandableListAdapter, and starts DeparturesTask with the station ids in the same
 * order. The task fetches and parses one departure-monitor answer per id. onPostExecute then
 * appends each station's departures by index and merges the line motTypes into mottypeRoutemap
 * before refreshing the adapter.
 */
package com.ms.sydtimetable;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * The five stations nearest the device, each with its distance and lines, expanding to its next
 * departures from the departure monitor.
 */
public class DeparturesActivity extends AppCompatActivity {

    /**
     * Order matters: position i here matches stationIds and the task's result list at i.
     */
    private final List<String> headers = new ArrayList<>();
    private final HashMap<String, List<String>> departures = new HashMap<>();
    /**
     * Line number to motType; it stays empty until the task finishes.
     */
    private final HashMap<String, String> mottypeRoutemap = new HashMap<>();
    private ExpandableListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.departures);

        // Without a fix, GPSTracker gives 0 for both coordinates, so nearest stations and
        // distances are then measured from 0,0.
        GPSTracker gps = new GPSTracker(this);
        List<String> distances = new ArrayList<>();
        ArrayList<String> stationIds = new ArrayList<>();
        for (String station : LineStation.getNearestStations(gps.getLatitude(), gps.getLongitude())) {
            String id = LineStation.GetStationId(station);
            // "Name|id|[line=line]": the adapter shows the name and the lines as badges
            String header = station + "|" + id + "|[" + TextUtils.join("=", LineStation.GetServingLines(station)) + "]";
            headers.add(header);
            // Creating an empty list per header up front shows the stations before the downloads
            // end, and gives onPostExecute a list to fill for each header.
            departures.put(header, new ArrayList<>());
            stationIds.add(id);
            // The first value is passed to getDistance beside the device latitude and the second
            // beside the longitude.
            String[] coords = LineStation.GetStationCoords(station).split(",");
            // Two decimals, so 1.2345 becomes "1.23".
            distances.add(String.format("%.2f", LineStation.getDistance(gps.getLatitude(), gps.getLongitude(),
                    Double.parseDouble(coords[0]), Double.parseDouble(coords[1]))));
        }

        adapter = new ExpandableListAdapter(this, headers, departures, distances);
        adapter.setMottypeRoutemap(mottypeRoutemap);
        ExpandableListView listView = findViewById(R.id.departures);
        listView.setAdapter(adapter);
        new DeparturesTask().execute(stationIds.toArray(new String[0]));
    }

    /**
     * Downloads each station's departures off the main thread, as "line>direction--HHmm|yyyy/MM/dd|
     * platform" per station, and the motType of each line.
     */
    private class DeparturesTask extends AsyncTask<String, Integer, List<List<String>>> {

        /**
         * Filled on the worker thread and copied into the activity's map only in onPostExecute, on
         * the main thread.
         */
        private final HashMap<String, String> lineMotTypes = new HashMap<>();

        @Override
        protected List<List<String>> doInBackground(String... stationIds) {
            List<List<String>> result = new ArrayList<>();
            for (String stationId : stationIds) {
                List<String> stationDepartures = new ArrayList<>();
                String xml = StopFinder.GetDataFromURL(StopFinder.GetServer() + "/XML_DM_REQUEST"
                        + "?language=en&outputFormat=XML&mode=direct&type_dm=stop&name_dm=" + stationId, 0);
                if (xml != null) {
                    try {
                        readDepartures(xml, stationDepartures);
                    } catch (XmlPullParserException | IOException e) {
                        e.printStackTrace();
                    }
                }
                // Added even when the download returned null or parsing threw, so the result holds
                // exactly one list per id, in order.
                result.add(stationDepartures);
            }
            return result;
        }

        private void readDepartures(String xml, List<String> stationDepartures) throws XmlPullParserException, IOException {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(xml));
            // These are not reset between departures. Each itdDeparture start tag replaces
            // platform, while line, direction, date and time change only when their own element
            // appears.
            String platform = null, line = null, direction = null, date = null, time = null;
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    switch (parser.getName()) {
                        case "itdDeparture":
                            platform = parser.getAttributeValue(null, "platform");
                            break;
                        case "itdServingLine":
                            line = parser.getAttributeValue(null, "number");
                            direction = parser.getAttributeValue(null, "direction");
                            // A later departure with the same line number overwrites the motType
                            // stored for it.
                            lineMotTypes.put(line, parser.getAttributeValue(null, "motType"));
                            break;
                        case "itdDate":
                            // Zero-padded, so month 3 and day 7 give "/03/07".
                            date = String.format("%04d/%02d/%02d", Integer.parseInt(parser.getAttributeValue(null, "year")),
                                    Integer.parseInt(parser.getAttributeValue(null, "month")),
                                    Integer.parseInt(parser.getAttributeValue(null, "day")));
                            break;
                        case "itdTime":
                            // Hour 9 and minute 5 give "0905".
                            time = String.format("%02d%02d", Integer.parseInt(parser.getAttributeValue(null, "hour")),
                                    Integer.parseInt(parser.getAttributeValue(null, "minute")));
                            break;
                    }
                } else if (eventType == XmlPullParser.END_TAG && parser.getName().equals("itdDeparture")) {
                    // Any value still null here is joined as the text "null".
                    stationDepartures.add(line + ">" + direction + "--" + time + "|" + date + "|" + platform);
                }
            }
        }

        @Override
        protected void onPostExecute(List<List<String>> result) {
            for (int i = 0; i < headers.size(); i++) {
                // Relies on result being index-aligned with headers. Both are touched only on the
                // main thread.
                departures.get(headers.get(i)).addAll(result.get(i));
            }
            mottypeRoutemap.putAll(lineMotTypes);
            // Called after both the departures and the motTypes are in place, so one refresh shows
            // both.
            adapter.notifyDataSetChanged();
        }
    }
}
