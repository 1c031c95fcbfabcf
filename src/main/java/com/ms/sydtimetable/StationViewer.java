/*
 * Shows a station's web page in an embedded WebView. The station name comes in the "stationName"
 * intent extra and becomes the window title. It is then turned by LineStation.GetStationId into
 * the path of the page address. Without a network connection only a toast is shown, and no layout
 * is set.
 */
package com.ms.sydtimetable;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

public class StationViewer extends Activity {

    final Context context = this;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the intent to carry extras that include "stationName".
        String stationName = (String) getIntent().getExtras().get("stationName");

        // Removes the five-character arrival or departure tag, so "Central - ARR" becomes "Central
        // ". The space is removed later by trim.
        if(stationName.endsWith("- ARR") || stationName.endsWith("- DEP")) {
            stationName = stationName.substring(0, stationName.length() - 5);
        }
        setTitle(stationName); // sets name of top navigation bar

        if(isNetworkAvailable()) {
            // For the placeholder "------" no layout is set and no page loads.
            if (!stationName.equals("------")) {
                // --set content view--
                setContentView(R.layout.station_viewer);

                // --web view--
                stationName = stationName.trim();
                stationName = LineStation.GetStationId(stationName);
                WebView webview = this.findViewById(R.id.webview);
                // MyWebViewClient keeps link clicks inside this view and drives the progress bar.
                // JavaScript is enabled for the loaded page.
                webview.setWebViewClient(new MyWebViewClient());
                webview.setWebChromeClient(new WebChromeClient());
                webview.getSettings().setJavaScriptEnabled(true);
                // Must be found before loadUrl, because MyWebViewClient's callbacks use it as soon
                // as loading starts.
                progress = this.findViewById(R.id.progressBar); // gets view for progress bar
                webview.loadUrl("https://transportnsw.info/web/stop/view/" + stationName);
            }
        }
        else {
            Toast.makeText(context, "Please enable network to view station information", Toast.LENGTH_LONG).show();
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every link in this same view and returns true, so the link does not open in a
            // separate browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The bar is hidden when a page finishes and shown again at zero when the next one
            // starts, so it is visible only while a page loads.
            progress.setVisibility(View.GONE);
            progress.setProgress(100);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progress.setVisibility(View.VISIBLE);
            progress.setProgress(0);
            super.onPageStarted(view, url, favicon);
        }
    }
}
