/*
 * Main screen. The plan button checks both inputs and runs TripTask, which requests a trip from
 * the server and parses it with DataParser off the main thread. The routes are then shown in the
 * routes list, or a toast reports the failure. The options menu starts one of four other
 * activities, chosen by item id.
 */
package com.ms.sydtimetable;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Launcher: plans a trip from the origin to the destination and lists its routes through
 * JourneySummaryAdapter. The menu opens the other screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        findViewById(R.id.plan).setOnClickListener(v -> {
            // Trimming makes input that is only spaces count as empty.
            String origin = ((EditText) findViewById(R.id.origin)).getText().toString().trim();
            String destination = ((EditText) findViewById(R.id.destination)).getText().toString().trim();
            if (origin.length() == 0 || destination.length() == 0) {
                Toast.makeText(this, "Please enter both an origin and a destination", Toast.LENGTH_LONG).show();
                return;
            }
            // Each click starts a new task, even while an earlier one is still running.
            new TripTask(origin, destination).execute();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_favourites:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            case R.id.action_settings:
                startActivity(new Intent(this, Settings.class));
                return true;
            case R.id.action_track:
                startActivity(new Intent(this, LocationTrackerActivity.class));
                return true;
            case R.id.action_departures:
                startActivity(new Intent(this, DeparturesActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Downloads and parses the trip off the main thread; null when the download failed.
     */
    private class TripTask extends AsyncTask<Void, Integer, DataParser> {

        /**
         * Captured at click time, so later edits to the boxes do not change this request.
         */
        private final String _origin;
        private final String _destination;

        TripTask(String origin, String destination) {
            _origin = origin;
            _destination = destination;
        }

        @Override
        protected DataParser doInBackground(Void... params) {
            String xml;
            try {
                // URL-encoding lets spaces and symbols in the names survive the query string, so
                // "Town Hall" is sent as "Town+Hall".
                xml = StopFinder.GetDataFromURL(StopFinder.GetServer() + "/XML_TRIP_REQUEST2"
                        + "?language=en&outputFormat=XML&coordOutputFormat=WGS84"
                        + "&type_origin=any&name_origin=" + URLEncoder.encode(_origin, "UTF-8")
                        + "&type_destination=any&name_destination=" + URLEncoder.encode(_destination, "UTF-8"), 0);
            } catch (UnsupportedEncodingException e) {
                // Returning null here sends onPostExecute down the same toast path as a failed
                // download.
                return null;
            }
            if (xml == null) {
                return null;
            }
            DataParser dataParser = new DataParser();
            dataParser.parseData(xml);
            return dataParser;
        }

        @Override
        protected void onPostExecute(DataParser dataParser) {
            // A failed download, a parse error and a missing route list all lead to the same
            // message.
            if (dataParser == null || dataParser.hasError() || dataParser.getRouteList() == null) {
                Toast.makeText(MainActivity.this, "Unable to plan the trip", Toast.LENGTH_LONG).show();
                return;
            }
            ListView routes = findViewById(R.id.routes);
            // Runs on the main thread, so the view can be updated directly.
            routes.setAdapter(new JourneySummaryAdapter(MainActivity.this, dataParser.getRouteList()));
        }
    }
}
