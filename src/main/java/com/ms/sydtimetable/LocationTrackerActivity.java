/*
 * Lets the user pick a stop by name, then follows the user on a map and raises notifications as
 * that stop gets near. Typing three or more characters starts a background stop search. Its result
 * map holds parallel "places" and "coords" lists, which feed the suggestion list and later the
 * distance check. The tracking button toggles an isTracking flag in a shared preferences file.
 * While the flag is set, BroadcastService is started and broadcasts carrying this activity's
 * action reach updateUI, which plots the position, shows the distance and notifies within 2 km.
 * onResume and onDestroy read the same flag, so it must stay in step with whether the receiver is
 * registered.
 */
package com.ms.sydtimetable;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Implements OnFocusChangeListener for the station field and OnMapReadyCallback for the map
 * fragment; both are registered with this instance.
 */
public class LocationTrackerActivity extends AppCompatActivity implements
        View.OnFocusChangeListener, OnMapReadyCallback {

    /**
     * Id to identify location permission request.
     */
    private static final int LOCATION_REQUEST = 1338;

    /**
     * Permissions required to access the user's location.
     */
    private static final String[] LOCATION_PERMS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Null until onMapReady hands over the map, and setUpMapIfNeeded uses that to choose between
     * asking for the map and setting it up. updateUI and plotLocationOnMap call it without a
     * check, so they need the map to be ready.
     */
    GoogleMap mMap;
    /**
     * The activity itself, used as the Context for fonts, toasts, the adapter and the geocoder.
     */
    final Context context = this;
    private Intent intent;
    /**
     * Registered for the activity's action string only in the start branch of trackService or in
     * onResume, and unregistered on stop, on arrival or in onDestroy. Each broadcast it gets goes
     * straight to updateUI on the main thread.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUI(intent);
        }
    };
    /**
     * The latest stop search result. "places" holds the names shown as suggestions and "coords"
     * holds the coordinate string at the same index, so a name's index in one list finds its
     * coordinates in the other. Null until the first search returns or saved state is restored.
     */
    private HashMap<String, ArrayList<String>> results;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_tracker);
        getWindow().setFeatureInt(
                Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);


        AutoCompleteTextView actv = findViewById(R.id.stationName);
        actv.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf"));
        actv.setTextSize(16);
        actv.setOnFocusChangeListener(this);
        actv.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence csq, int start, int before, int count) {
                // Searches start from the third character, and every later change starts another
                // task; whichever task finishes last sets the suggestions.
                if (csq.length() <= 2)
                    return;
                if (csq.length() > 1) {
                    new RetreiveFeedTask(csq.toString(), "origin").execute();
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }
        });
        addListenerOnButton();
        // trackService, onResume and onDestroy all use this intent to start or stop the service,
        // and onResume may run before the map is ready.
        intent = new Intent(this, BroadcastService.class);
        // The suggestions of a recreated screen, so that tracking still finds the stop.
        if (savedInstanceState != null)
            setData((HashMap<String, ArrayList<String>>) savedInstanceState.getSerializable("results"));
        // Here this only asks for the map; the real setup runs when onMapReady calls back.
        setUpMapIfNeeded();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the search result across recreation; onCreate reads it back under the same key.
        outState.putSerializable("results", results);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Second pass: mMap is now set, so setUpMapIfNeeded turns on the my-location layer and
        // runs setupMap.
        setUpMapIfNeeded();
    }

    /**
     * Can be called before and after the map arrives: while mMap is null it only requests the map
     * with this as callback, and once mMap is set it does the setup.
     */
    private void setUpMapIfNeeded() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (mMap == null) {
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map))
                    .getMapAsync(this);
        }
        // Check if we were successful in obtaining the map.
        if (mMap != null) {
            // The Map is verified. It is now safe to manipulate the map.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {

                mMap.setMyLocationEnabled(true);
            }

            setupMap();
        }
    }

    /**
     * Needs mMap set. Asks for location permissions when neither is granted, then plots the
     * current position with an empty place name, so the marker is titled with the geocoded address
     * instead of a stop.
     */
    private void setupMap() {
        if (canAccessLocation()) {

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                            PackageManager.PERMISSION_GRANTED ||
                            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {

                mMap.setMyLocationEnabled(true);
            }


        } else {
            // The request is answered later; this method goes on plotting without waiting for the
            // answer.
            requestPermissions(LOCATION_PERMS, LOCATION_REQUEST);
        }

        // This position is used only when the map already has its own fix; if gps cannot get a
        // location, 0,0 is used.
        GPSTracker gps = new GPSTracker(this);
        double lati;
        double longi;
        // check if GPS enabled
        if (gps.canGetLocation() == false) {
            // can't get location
            lati = 0;
            longi = 0;
        } else {
            lati = gps.getLatitude();
            longi = gps.getLongitude();
        }

        // When the map has no fix yet, a second GPSTracker built on the application context
        // supplies the position, read without checking canGetLocation.
        if (mMap.getMyLocation() != null)
            plotLocationOnMap(
                    lati, longi,
                    "");
        else {
            GPSTracker gpst = new GPSTracker(getApplicationContext());
            double lat = gpst.getLatitude();
            double _long = gpst.getLongitude();

            plotLocationOnMap(lat, _long, "");
        }

        // The same private preferences file that trackService, updateUI, onResume and onDestroy
        // read and write.
        SharedPreferences settings =
                this.getSharedPreferences("com.ms.sydtimetable",
                        Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = settings.edit();
        // This wipes every key in this preferences file, including "isTracking" and
        // "trackLocation", each time the map is set up, unless tracking is on: onResume and
        // onDestroy still need them then.
        if (!settings.getBoolean("isTracking", false))
            editor.clear();
        editor.apply();

    }

    /**
     * Confirm location access.
     *
     * @return true if fine or coarse location permission is granted,
     * false otherwise.
     */
    private boolean canAccessLocation() {
        return (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION));
    }

    /**
     * Check if permission is granted.
     *
     * @param perm Manifest.permission string of the requested permission.
     * @return true if the permission is granted, false otherwise.
     */
    private boolean hasPermission(final String perm) {
        // Before API level 23, permissions are granted at install, so checkSelfPermission, which
        // exists only from level 23, is not called.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(perm) == PackageManager.PERMISSION_GRANTED);
    }


    /**
     * Ignores null, which the search task passes on failure, so the previous results and
     * suggestions stay. Otherwise it replaces results and builds a fresh adapter over the "places"
     * list.
     */
    public void setData(HashMap<String, ArrayList<String>> res) {
        if (res != null) {
            this.results = res;

            AutocompleteCustomArrayAdapter adapter = new AutocompleteCustomArrayAdapter(context, R.layout.actvimg, res.get("places"));
            AutoCompleteTextView actv = findViewById(R.id.stationName);
            actv.setAdapter(adapter);
        }
    }

    /**
     * The button's label is the state it shows. "Start Tracking" hides the station field and the
     * keyboard before tracking starts; any other label shows the field again. trackService itself
     * decides from the stored flag and then sets the label.
     */
    public void addListenerOnButton() {

        final Button button1 = findViewById(R.id.but1);
        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AutoCompleteTextView tv = findViewById(R.id.stationName);
                // A blank station name does nothing.
                if (tv.getText().toString().trim().length() > 0) {
                    if ((button1.getText().toString()).equals("Start Tracking")) {
                        tv.setVisibility(View.GONE);
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    } else
                        tv.setVisibility(View.VISIBLE);

                    trackService();

                }
            }
        });
    }

    /**
     * view is the station field, the only view given this listener, and a view's findViewById
     * matches its own id, so tv is that same field. Gaining focus shows the current suggestions
     * and forces the keyboard up.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        if (hasFocus) {
            AutoCompleteTextView tv = view.findViewById(R.id.stationName);
            tv.showDropDown();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(tv, InputMethodManager.SHOW_FORCED);
        }

    }

    /**
     * Toggles tracking by the stored isTracking flag, not by the button label. Stopping undoes
     * each step of starting: the flag, the receiver, the service and the id-1 notification.
     * Starting needs the GPS or network provider on; otherwise the label and the field are put
     * back and a dialog is shown.
     */
    private void trackService() {

        SharedPreferences settings =
                this.getSharedPreferences("com.ms.sydtimetable",
                        Context.MODE_PRIVATE);

        boolean isTracking = settings.getBoolean("isTracking", false);
        SharedPreferences.Editor editor = settings.edit();
        if (isTracking) {
            Button button1 = findViewById(R.id.but1);
            button1.setText("Start Tracking");
            editor.putBoolean("isTracking", false);
            // commit writes before returning, so the flag is stored before the receiver is
            // unregistered.
            editor.commit();

            // Pairs with the registerReceiver in the start branch or in onResume, and both of
            // those run only after the flag is true.
            unregisterReceiver(broadcastReceiver);
            stopService(intent);

            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Id 1 is the approach notification that updateUI posts and replaces.
            nm.cancel(1);

            Toast toast;
            toast = Toast.makeText(context, "Tracking deactivated. There will be no more notifications before reaching destination.", Toast.LENGTH_LONG);

            // The toast's default view is taken as a layout whose first child is the message text,
            // so the text can be resized and given the font.
            LinearLayout toastLayout = (LinearLayout) toast.getView();
            TextView toastTV = (TextView) toastLayout.getChildAt(0);
            toastTV.setTextSize(14);
            toastTV.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf"));
            toast.show();


        } else {
            Button button1 = findViewById(R.id.but1);
            button1.setText("Stop Tracking");


            boolean gps_enabled = false;
            boolean network_enabled = false;

            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // A provider check that throws leaves that provider counted as disabled.
            try {
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
            }
            try {
                network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
            }

            if (gps_enabled || network_enabled) {
                AutoCompleteTextView tv = findViewById(R.id.stationName);
                String place = tv.getText().toString();
                // Stored so that updateUI still knows the target if the field text changes or the
                // screen is recreated.
                editor.putString("trackLocation", place);
                editor.commit();

                Toast toast;
                toast = Toast.makeText(context, "Tracking activated. You will be notified as you reach closer to " + place, Toast.LENGTH_LONG);

                LinearLayout toastLayout = (LinearLayout) toast.getView();
                TextView toastTV = (TextView) toastLayout.getChildAt(0);
                toastTV.setTextSize(14);
                toastTV.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf"));
                toast.show();

                editor.putBoolean("isTracking", true);
                editor.commit();

                // caller is set to "LocationTrackerActivity", the class's simple name; the same
                // intent object is reused for every start.
                intent.putExtra("caller", this.getClass().getSimpleName());

                startService(intent);
                // Only broadcasts with this action string reach updateUI.
                registerReceiver(broadcastReceiver, new IntentFilter(
                        "com.ms.sydtimetable.LocationTrackerActivity"));


            } else {
                // tracking did not start
                button1.setText("Start Tracking");
                // The click handler hid the field before calling; this shows it again.
                findViewById(R.id.stationName).setVisibility(View.VISIBLE);
                // show() builds the dialog's views, so the message TextView can be found and
                // restyled only after it.
                TextView textView = new AlertDialog.Builder(this)
                        .setTitle("Tracking...")
                        .setMessage("Unable to start tracking, please activate Location Service and try again.")
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                            // Empty: the positive button only closes the dialog.
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        })

                        .show()
                        .findViewById(android.R.id.message);
                textView
                        .setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf"));
            }
        }
    }

    /**
     * Unregisters and stops only when the flag says tracking is on. The flag itself is kept, so
     * onResume of a later instance starts tracking again. The id-1 notice is cancelled in every
     * case, while an arrival notice with id 2 stays.
     */
    @Override
    public void onDestroy() {
        SharedPreferences settings =
                this.getSharedPreferences("com.ms.sydtimetable",
                        Context.MODE_PRIVATE);

        boolean isTracking = settings.getBoolean("isTracking", false);

        if (isTracking) {
            unregisterReceiver(broadcastReceiver);
            stopService(intent);
        }

        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        nm.cancel(1);

        super.onDestroy();

    }

    /**
     * Starts the service and registers the receiver whenever the stored flag is on, for example
     * after the activity is recreated while tracking.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences settings =
                this.getSharedPreferences("com.ms.sydtimetable",
                        Context.MODE_PRIVATE);

        boolean isTracking = settings.getBoolean("isTracking", false);

        if (isTracking) {
            intent.putExtra("caller", this.getClass().getSimpleName());
            startService(intent);
            registerReceiver(broadcastReceiver, new IntentFilter(
                    "com.ms.sydtimetable.LocationTrackerActivity"));

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Handles one position broadcast. It reads the latitude and longitude extras (0 when missing),
     * finds the target stop's coordinates in results, measures the distance, and redraws the map
     * and labels. At 0.25 or less it posts the arrival notice and ends tracking. Up to 2.00 it
     * replaces the id-1 notice, and further away it only updates the screen.
     */
    private void updateUI(Intent intent) {
        double lati = intent.getDoubleExtra("latitude", 0);
        double longi = intent.getDoubleExtra("longitude", 0);
        SharedPreferences settings =
                this.getSharedPreferences("com.ms.sydtimetable",
                        Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = settings.edit();
        // The stored target takes priority; an empty value falls back to the field text, which is
        // then stored as well.
        String place = settings.getString("trackLocation", "");
        if (place.equals("")) {
            AutoCompleteTextView tv = findViewById(R.id.stationName);
            place = tv.getText().toString();
            editor.putString("trackLocation", place);
            editor.apply();
        }

        double lat = 0, _long = 0;
        // With no results the target stays at 0,0. A place missing from "places" ends the update
        // with nothing drawn.
        if (results != null) {
            int placePosition = results.get("places").indexOf(place);
            if (placePosition == -1)
                return;

            String coords = results.get("coords").get(placePosition);
            // Each coordinate is a number scaled by a million, longitude first; a third part
            // shifts both one place right. For example, "151000000,-33000000" gives latitude -33.0
            // and longitude 151.0, and "x,151000000,-33000000" gives the same.
            String[] cords = coords.split(",");
            if (cords.length == 2) {
                lat = Float.parseFloat(cords[1]) / 1E6F;
                _long = Float.parseFloat(cords[0]) / 1E6F;
            } else {
                lat = Float.parseFloat(cords[2]) / 1E6F;
                _long = Float.parseFloat(cords[1]) / 1E6F;
            }
        }

        // The code treats the result as kilometres, matching the "KM" label and the 0.25 and 2.00
        // thresholds. It uses the broadcast position; the map's own fix below only changes what is
        // drawn and geocoded.
        double distance = LineStation.getDistance(
                lati, longi, lat, _long);

        if (mMap.getMyLocation() != null) {
            lati = mMap.getMyLocation().getLatitude();
            longi = mMap.getMyLocation().getLongitude();
        }

        String address = getAddress(lati, longi);
        plotLocationOnMap(lati, longi, place);

        TextView view1 = findViewById(R.id.textView1);
        if (address.trim().length() > 0)
            view1.setText("Currently at : " + address + ", distance to " + place);
        else
            view1.setText("Distance to " + place);
        TextView view2 = findViewById(R.id.textView2);
        // %5.2f pads to five characters, so a distance of 1.5 shows as " 1.50 KM".
        view2.setText(String.format("%5.2f", distance) + " KM");
        // Band example: a distance of 0.20 posts the arrival notice and stops tracking, 1.50 posts
        // or refreshes the id-1 notice, and 3.00 posts nothing.
        if (distance <= 0.250) {

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.drawable.ic_launcher1)
                            .setContentTitle("SydTrans...")
                            .setContentText("Approaching " + place + ". " +
                                    (String.format("%5.2f", distance)) +
                                    " km to go.");

            mBuilder.setTicker("Approaching " + place + ". " +
                    (String.format("%5.2f", distance)) +
                    " km to go.");
            Intent targetIntent = new Intent(this, this.getClass());
            // Tapping the notice opens this activity; every notice uses request code 0 with
            // FLAG_UPDATE_CURRENT.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(contentIntent);
            mBuilder.setAutoCancel(true);
            mBuilder.setLights(Color.BLUE, 500, 500);
            // The pattern alternates off and on times in milliseconds and starts with a 500 ms
            // wait.
            long[] pattern = {500, 500, 500, 500, 500, 500, 500, 500, 500};
            mBuilder.setVibrate(pattern);
            NotificationCompat.InboxStyle inboxStyle =
                    new NotificationCompat.InboxStyle();
            mBuilder.setStyle(inboxStyle);
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mBuilder.setSound(alarmSound);

            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // id 2, so that cancelling the approach notifications below leaves this last one
            nm.notify(2, mBuilder.build());

            // Clearing the flag keeps onResume from restarting tracking and lets setupMap clear
            // the preferences again.
            editor.putBoolean("isTracking", false);
            editor.commit();

            Button button1 = findViewById(R.id.but1);
            button1.setText("Start Tracking");
            findViewById(R.id.stationName).setVisibility(View.VISIBLE);

            unregisterReceiver(broadcastReceiver);
            // the field, not the broadcast passed in as a parameter of the same name
            stopService(this.intent);

            nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            nm.cancel(1);

        } else if (distance <= 2.00) {
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.drawable.ic_launcher1)
                            .setContentTitle("SydTrans...")
                            .setContentText("Approaching " + place + ". " +
                                    (String.format("%5.2f", distance)) +
                                    " km to go.");

            mBuilder.setTicker("Approaching " + place + ". " +
                    (String.format("%5.2f", distance)) +
                    " km to go.");
            Intent targetIntent = new Intent(this, this.getClass());
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(contentIntent);
            mBuilder.setAutoCancel(true);
            mBuilder.setLights(Color.BLUE, 500, 500);
            long[] pattern = {500, 500, 500, 500, 500, 500, 500, 500, 500};
            mBuilder.setVibrate(pattern);
            NotificationCompat.InboxStyle inboxStyle =
                    new NotificationCompat.InboxStyle();
            mBuilder.setStyle(inboxStyle);
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mBuilder.setSound(alarmSound);

            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Same id 1 every time, so each broadcast in this band replaces the earlier notice
            // instead of adding another.
            nm.notify(1, mBuilder.build());
        }
    }

    /**
     * Reverse-geocodes a position to the first result's first address line, followed by ", " and
     * its second line when that exists. Returns an empty string when nothing is found or anything
     * throws, and callers treat that as no address.
     */
    private String getAddress(double lati, double longi) {
        String fullAddress = "";
        try {
            Geocoder gcd = new Geocoder(context);
            // This runs on the calling thread, which here is the main thread. Up to three results
            // are asked for, but only the first is used.
            List<Address> addresses = gcd.getFromLocation(lati, longi,
                    3);

            if (addresses.isEmpty())
                return fullAddress;

            fullAddress = addresses.get(0).getAddressLine(0) + (addresses.get(0).getAddressLine(1) == null ? ""
                    : ", " + addresses.get(0).getAddressLine(1));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return fullAddress;
    }

    /**
     * Clears the map and draws one marker. If place is a known suggestion, the marker goes at the
     * stop's stored coordinates with place as its title; otherwise it goes at lati, longi with the
     * geocoded address as title. The camera always centres on lati, longi, so a stop marker can
     * lie off screen.
     */
    private void plotLocationOnMap(double lati, double longi, String place) {
        mMap.clear();
        float lat = 0, _long = 0;
        // A place not among the suggestions, such as "", gets the marker on the given position.
        if (results != null && results.get("places").contains(place)) {
            int placePosition = results.get("places").indexOf(place);
            String coords = results.get("coords").get(placePosition);
            String[] cords = coords.split(",");
            if (cords.length == 2) {
                lat = Float.parseFloat(cords[1]) / 1E6F;
                _long = Float.parseFloat(cords[0]) / 1E6F;
            } else {
                lat = Float.parseFloat(cords[2]) / 1E6F;
                _long = Float.parseFloat(cords[1]) / 1E6F;
            }
        }
        Marker marker;

        // A parsed latitude of exactly 0 also falls back to the given position.
        if (lat != 0) {
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(lat, _long))
                    .title(place));

            marker.showInfoWindow();
        } else {
            String address = getAddress(lati, longi);
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(lati, longi))
                    .title(address));

            marker.showInfoWindow();
        }


        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(marker.getPosition());
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(lati, longi)) // Sets the center of the map to location user
                .zoom(17)                   // Sets the zoom
                .bearing(0)                // Sets the orientation of the camera
                .tilt(45)                   // Sets the tilt of the camera to 45 degrees
                .build();                   // Creates a CameraPosition from the builder

        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));


        mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                // Remove listener after the first camera change.
                mMap.setOnCameraChangeListener(null);

            }
        });

    }

    /**
     * Shows the suggestion names in the R.layout.actvimg row layout and, through its filter,
     * offers the whole list from the last search whatever has been typed.
     */
    private class AutocompleteCustomArrayAdapter extends ArrayAdapter<String> {

        final String TAG = "AutocompleteCustomArrayAdapter.java";
        Context mContext;


        int layoutResourceId;
        ArrayList<String> data = null;
        ArrayList<String> lines = null;

        AutocompleteCustomArrayAdapter(Context mContext, int layoutResourceId, ArrayList<String> data) {

            super(mContext, layoutResourceId, data);

            this.layoutResourceId = layoutResourceId;
            this.mContext = mContext;
            this.data = data;

        }

        /**
         * Reuses convertView when given and inflates a row otherwise; mContext must be this
         * activity for the cast. Any exception is printed and the view is returned as it stands.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            String object;

            try {

                if (convertView == null) {
                    LayoutInflater inflater = ((LocationTrackerActivity) mContext).getLayoutInflater();
                    convertView = inflater.inflate(layoutResourceId, parent, false);

                }

                object = data.get(position);

                TextView tv1 = convertView.findViewById(R.id.mycustom1);
                if (tv1 != null)
                    tv1.setText(object);


            } catch (Exception e) {
                e.printStackTrace();
            }


            return convertView;

        }

        /**
         * Every filter pass reports all of data, so the dropdown does not narrow by the typed
         * text; matching is done by the stop search that built the list.
         */
        @Override
        public Filter getFilter() {

            return new Filter() {

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {

                    // An empty list invalidates the data set; otherwise the shown views are
                    // refreshed.
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }

                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    final FilterResults filterResults = new FilterResults();
                    filterResults.values = data;
                    filterResults.count = data.size();
                    return filterResults;
                }
            };
        }
    }


    /**
     * Runs the stop search for one piece of text off the main thread, then hands the result to
     * setData on the main thread.
     */
    private class RetreiveFeedTask extends AsyncTask<Void, Integer, HashMap<String, ArrayList<String>>> {

        private String _toSearch;

        RetreiveFeedTask(String toSearch, String purpose) {
            this._toSearch = toSearch;
        }

        @Override
        protected HashMap<String, ArrayList<String>> doInBackground(Void... urls) {
            StopFinder sf = new StopFinder();
            try {
                // Parse and network errors are printed and turn into null, which setData ignores.
                return sf.getLocation(_toSearch);

            } catch (SAXException | IOException | ParserConfigurationException ce) {
                ce.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(HashMap<String, ArrayList<String>> response) {
            setData(response);

        }
    }

}
