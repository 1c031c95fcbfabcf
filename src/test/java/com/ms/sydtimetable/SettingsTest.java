/*
 * Checks the Settings activity's commute presets. Each preset button opens an AlertDialog whose
 * positive button writes the chosen value into the button's label. The save menu item stores the
 * presets and finishes the activity, and a fresh instance must show them again. The second test
 * recreates the activity while a station dialog is open and checks that a value set in the
 * re-shown dialog reaches the new instance's button.
 */
package com.ms.sydtimetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Commute presets: the offset, DST and station presets survive a save and a restart. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Clicks a preset button and idles the looper so its dialog is showing before it is returned.
     */
    private static AlertDialog openDialog(Settings settings, int buttonId) {
        settings.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Presses the dialog's positive button and idles so the label update has run.
     */
    private static void set(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void presetsAreSavedAndRestored() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        Button offset = settings.findViewById(R.id.buttonTOffset);
        // Before any change the offset preset reads "0 minute".
        assertEquals("0 minute", offset.getText().toString());

        AlertDialog dialog = openDialog(settings, R.id.buttonTOffset);
        RadioGroup group = dialog.findViewById(R.id.radioTOffset);
        // Picks the third offset choice; after restart the label reads "10 minutes".
        group.check(group.getChildAt(2).getId());
        set(dialog);

        dialog = openDialog(settings, R.id.buttonAMOrigin);
        AutoCompleteTextView station = dialog.findViewById(R.id.stationName);
        station.setText("Richmond");
        set(dialog);

        // One click turns the DST toggle on from off.
        settings.findViewById(R.id.togglebutton).performClick();
        assertTrue(shadowOf(settings).clickMenuItem(R.id.action_save));
        // Saving also finishes the activity.
        assertTrue(settings.isFinishing());

        Settings restored = Robolectric.buildActivity(Settings.class).setup().get();
        assertEquals("10 minutes", ((Button) restored.findViewById(R.id.buttonTOffset)).getText().toString());
        assertTrue(((ToggleButton) restored.findViewById(R.id.togglebutton)).isChecked());
        // The morning origin label combines its fixed prefix with the station typed in the dialog.
        assertEquals("AM from - Richmond", ((Button) restored.findViewById(R.id.buttonAMOrigin)).getText().toString());
        // A preset never set shows "not set".
        assertEquals("PM to - not set", ((Button) restored.findViewById(R.id.buttonPMDest)).getText().toString());
    }

    @Test
    public void anOpenStationDialogOutlivesARecreate() {
        ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
        openDialog(controller.get(), R.id.buttonPMDest);
        Settings recreated = controller.recreate().get();
        // Lets the recreated activity show its dialog again before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((AutoCompleteTextView) dialog.findViewById(R.id.stationName)).setText("Richmond");
        set(dialog);
        // The value set in the re-shown dialog goes to the new instance's button, not the old one.
        assertEquals("PM to - Richmond", ((Button) recreated.findViewById(R.id.buttonPMDest)).getText().toString());
    }
}
