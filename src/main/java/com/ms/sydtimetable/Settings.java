package com.ms.sydtimetable;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Settings extends Activity {
	/**
	 * This activity as a Context.
	 */
	final Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);

        setValues();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.save_settings, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Save the changes to the settings
		saveSettings();

        // Finish the activity
		finish();

		return true;
	}

	/**
	 * Set the settings file with the current values of the buttons. This is the function that is
	 * fired when the user hits the Save icon
	 */
	private void saveSettings() {
		try {
            // Open the file for private access
			FileOutputStream fos = openFileOutput("ttSettings", Context.MODE_PRIVATE);

            // Get the values for the buttons
			Button tOffsetButton = findViewById(R.id.buttonTOffset);
			ToggleButton toggleButton = findViewById(R.id.togglebutton);
			Button amOriginButton = findViewById(R.id.buttonAMOrigin);
			Button amDestButton = findViewById(R.id.buttonAMDest);
			Button pmOriginButton = findViewById(R.id.buttonPMOrigin);
			Button pmDestButton = findViewById(R.id.buttonPMDest);

            // Start with the time offset and toggle button values
			String line = tOffsetButton.getText() + "," + toggleButton.isChecked();

            // For each button, check if there is no value. Don't write out the initial text if this is
            // the case (save "-" instead)
			if (amOriginButton.getText().toString().endsWith("not set")) {
				line += ",-";
			} else {
				// The full button text is stored, label included, for example "AM from - Central".
				// It is reloaded as-is, so the label survives the round trip.
				line += "," + amOriginButton.getText();
			}
			if (amDestButton.getText().toString().endsWith("not set")) {
				line += ",-";
			} else {
				line += "," + amDestButton.getText();
			}
			if (pmOriginButton.getText().toString().endsWith("not set")) {
				line += ",-";
			} else {
				line += "," + pmOriginButton.getText();
			}
			if (pmDestButton.getText().toString().endsWith("not set")) {
				line += ",-";
			} else {
				line += "," + pmDestButton.getText();
			}

            // Write out the line and close the file
			fos.write(line.getBytes());
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Get the values from the settings file and set the values of the buttons
	 */
	private void setValues() {
		FileInputStream fis = null;
		try {
            // Open the file for private reading
			fis = openFileInput("ttSettings");

            // Get the values out of the file and split on the comma
			StringBuffer fileContent = new StringBuffer("");
			byte[] buffer = new byte[1024];
			while (fis.read(buffer) != -1) {
				fileContent.append(new String (buffer));
			}
            // The file holds one line of six comma-separated fields: offset, DST flag, AM origin,
            // AM destination, PM origin, PM destination. Every field is read before any button is
            // set, so a file with fewer than six fields leaves all buttons at their layout text.
            String[] values = fileContent.toString().split(",");

            // Assign the values to variables
            String tOffset = values[0];
            String dstSetting = values[1];
            String amOrigin = values[2];
            String amDest = values[3];
            String pmOrigin = values[4];
            // trim() strips the zero characters left over from the unfilled part of the 1024-byte
            // buffer, which would otherwise end up in the last field.
            String pmDest = values[5].trim();

            // Set the time offset
			Button tOffsetButton = findViewById(R.id.buttonTOffset);
			tOffsetButton.setText(tOffset);

            // Set the toggle button (dst)
			ToggleButton toggleButton = findViewById(R.id.togglebutton);
			// saveSettings writes the result of isChecked(), so this field is always "true" or
			// "false".
			toggleButton.setChecked(dstSetting.startsWith("true"));

            ////////////////////// PRE-SET STATIONS
			Button amOriginButton = findViewById(R.id.buttonAMOrigin);
			// If no setting for AM origin set, add the AM from label
			if (amOrigin.equals("-")) {
				amOriginButton.setText("AM from - not set");
			} else {
				amOriginButton.setText(amOrigin);
			}
			Button amDestButton = findViewById(R.id.buttonAMDest);
			// If no setting for AM destination set, add the AM to label
			if (amDest.equals("-")) {
				amDestButton.setText("AM to - not set");
			} else {
				amDestButton.setText(amDest);
			}
			Button pmOriginButton = findViewById(R.id.buttonPMOrigin);
			// If no setting for PM origin set, add the PM from label
			if (pmOrigin.equals("-")) {
				pmOriginButton.setText("PM from - not set");
			} else {
				pmOriginButton.setText(pmOrigin);
			}
			Button pmDestButton = findViewById(R.id.buttonPMDest);
			// If no setting for PM destination set, add the PM to label
			if (pmDest.equals("-")) {
				pmDestButton.setText("PM to - not set");
			} else {
				pmDestButton.setText(pmDest);
			}

		} catch (FileNotFoundException e) {
            // If the file isn't found, assume the defaults
			Button tOffsetButton = findViewById(R.id.buttonTOffset);
			tOffsetButton.setText("0 minute");

			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ArrayIndexOutOfBoundsException e) {
            // not handled.
		} finally {
			try {
                // Close the file if it is open
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
                // Unable to close the file
				e.printStackTrace();
			}
		}
	}

    /**
     * Show time offset dialog - fired when the time offset button is pressed.
     * @param view
     */
	public void showTimeOffsetDialog(View view) {
		DialogFragment dialog = new TimeOffsetDialogFragment();
		dialog.show(getFragmentManager(), "select");
	}

    /**
     * Show the station selector dialog.
     * @param view
     */
	public void showStationSelectorDialog(View view) {
		// Each showStationSelectorDialog variant is bound to one of the four station buttons, and
		// the dialog updates only that button.
		Button button = findViewById(R.id.buttonAMOrigin);
		DialogFragment dialog = new StationSelectorDialogFragment(button);
		dialog.show(getFragmentManager(), "select");
	}

    /**
     * Show the station selector dialog.
     * @param view
     */
	public void showStationSelectorDialog1(View view) {
		Button button = findViewById(R.id.buttonAMDest);
		DialogFragment dialog = new StationSelectorDialogFragment(button);
		dialog.show(getFragmentManager(), "select");
	}

    /**
     * Show the station selector dialog.
     * @param view
     */
	public void showStationSelectorDialog2(View view) {
		Button button = findViewById(R.id.buttonPMOrigin);
		DialogFragment dialog = new StationSelectorDialogFragment(button);
		dialog.show(getFragmentManager(), "select");
	}

    /**
     * Show the station selector dialog.
     * @param view
     */
	public void showStationSelectorDialog3(View view) {
		Button button = findViewById(R.id.buttonPMDest);
		DialogFragment dialog = new StationSelectorDialogFragment(button);
		dialog.show(getFragmentManager(), "select");
	}

    /**
     * When the DST toggle button is pressed.
     * @param view
     */
	public void onToggleClicked(View view) {
		// Is the toggle on?
		boolean on = ((ToggleButton) view).isChecked();
	}

    /**
     * Class representing the Time Offset dialog. Public and static with an empty constructor, so
     * the framework can create it again when the activity is recreated.
     */
	public static class TimeOffsetDialogFragment extends DialogFragment {
		public TimeOffsetDialogFragment(){}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			// Get the layout inflater
			final View dialogView = getActivity().getLayoutInflater().inflate(R.layout.time_offset, null);

			// Inflate and set the layout for the dialog
			// Pass null as the parent view because its going in the dialog layout
			builder.setView(dialogView)
			// Add action buttons
					.setPositiveButton("Set", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							RadioGroup radioGroup = dialogView.findViewById(R.id.radioTOffset);

							// Find the radiobutton that was selected and get it's value
							int selectedId = radioGroup.getCheckedRadioButtonId();
							for (int i = 0; i < radioGroup.getChildCount(); i++) {
								RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
								if (radioButton.getId() == selectedId) {
									String offsetVal = (String) radioButton.getText();

									// Set the value to the button
									Button tOffsetButton = getActivity().findViewById(R.id.buttonTOffset);
									tOffsetButton.setText(offsetVal);
									break;
								}
							}

						}
					})
					.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
					});

			return builder.create();
		}
	}

    /**
     * Class representing the station selector dialog. Public and static with an empty
     * constructor, so the framework can create it again when the activity is recreated; the
     * button's id is kept in its arguments.
     */
	public static class StationSelectorDialogFragment extends DialogFragment {
		private Button _button;

		public StationSelectorDialogFragment() {}

		/**
		 * Station selector dialog class creation. The button passed in represents the button that
		 * the dialog is opened from, and it's value will be updated at the end of the dialog.
		 * @param button
		 */
		public StationSelectorDialogFragment(Button button) {
			super();

			_button = button;
			Bundle args = new Bundle();
			args.putInt("button", button.getId());
			setArguments(args);
		}
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			_button = getActivity().findViewById(getArguments().getInt("button"));
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			// Get the layout inflater
			final View dialogView = getActivity().getLayoutInflater().inflate(R.layout.station_selector, null);

			// Inflate and set the layout for the dialog
			// Pass null as the parent view because its going in the dialog layout
			builder.setView(dialogView)
			// Add action buttons
					.setPositiveButton("Set", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							// Set the text to the button
							AutoCompleteTextView stationName = dialogView.findViewById(R.id.stationName);
							String stationVal = stationName.getText().toString();

							String origin = (String) _button.getText();

							// Substring everything before the "-" as this needs to be kept in the
							// string
							String label = origin.substring(0, origin.indexOf("-"));
							_button.setText(label + "- " + stationVal);
						}
					})
					.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
					});

			// Define array of stations for the auto complete
			ArrayAdapter<String> adapter = new ArrayAdapter<String> (getActivity(), android.R.layout.simple_dropdown_item_1line, getResources().getStringArray(R.array.stations_array));
			AutoCompleteTextView textview = dialogView.findViewById(R.id.stationName);
			textview.setAdapter(adapter);
			// Make sure the keyboard is closed when an item is selected
			textview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// This hides the soft keyboard after a suggestion is picked, but only when the
					// dialog's focused view is an AutoCompleteTextView.
					if (getDialog().getCurrentFocus() != null) {
						// verify if the soft keyboard is open
						if( getDialog().getCurrentFocus() instanceof AutoCompleteTextView) {
							InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(dialogView.findViewById(R.id.stationName).getWindowToken(), 0);
						}
					}
				}
			});

			return builder.create();
		}
	}
}
