/*
 * Checks SettingsActivity's favourite stop fields. Typing in a field queries the server for stop
 * suggestions; picking one records that stop's coordinate entry with the name. The save menu item
 * writes the file "faveSettings", and a new activity instance reads it back into the fields. A
 * further test checks that releasing a touch on the clear icon empties a field.
 */
package com.ms.sydtimetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Favourite stops: suggestions from the stop finder, picked, saved and restored. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private TransportServer server;

    @Before
    public void startServer() throws IOException {
        server = TransportServer.start();
        // lookups run at once instead of on a background thread
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Saves through the menu item and returns the file's whole contents as UTF-8 text.
     */
    private static String saveAndRead(SettingsActivity activity) throws IOException {
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_save));
        try (FileInputStream in = activity.openFileInput("faveSettings")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void pickedFavouriteIsSavedAndRestored() throws IOException {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AutoCompleteTextView fav1 = activity.findViewById(R.id.fav1);
        fav1.setText("Rich");
        shadowOf(Looper.getMainLooper()).idle();
        // Item 0 is East Richmond, so the pick below selects item 1 to get Richmond.
        assertEquals("East Richmond (Zone 1)", fav1.getAdapter().getItem(0));

        fav1.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        fav1.setListSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        fav1.performCompletion();
        assertEquals("Richmond (Zone 1)", fav1.getText().toString());
        String saved = saveAndRead(activity);
        // One line per favourite, five in all: fav1 holds its key, name and the picked stop's id
        // and coordinate entry, the same entry StopFinder returns for Richmond, and the other four
        // lines are empty.
        assertEquals("fav1, Richmond (Zone 1),19908,144990161,-37824072\n\n\n\n\n", saved);

        SettingsActivity restored = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Lets the restored instance finish loading before its field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Richmond (Zone 1)", ((AutoCompleteTextView) restored.findViewById(R.id.fav1)).getText().toString());
        // Loading and saving again must give exactly the same file.
        assertEquals(saved, saveAndRead(restored));

        // renamed without a pick: the old stop's coordinate is not kept
        ((AutoCompleteTextView) restored.findViewById(R.id.fav1)).setText("Flinders Street");
        shadowOf(Looper.getMainLooper()).idle();
        // With no pick after the edit, the coordinate part is written as "null".
        assertEquals("fav1, Flinders Street,null\n\n\n\n\n", saveAndRead(restored));
    }

    @Test
    public void releaseOnTheClearIconEmptiesTheField() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AutoCompleteTextView fav3 = activity.findViewById(R.id.fav3);
        fav3.setText("Richmond");
        // Down time and event time are both now, so the release is a single instant event.
        long now = SystemClock.uptimeMillis();
        // The release lands 2 pixels from the field's right edge and 5 from its top, where the
        // clear icon is hit.
        fav3.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, fav3.getWidth() - 2, 5, 0));
        assertEquals("", fav3.getText().toString());
    }
}
