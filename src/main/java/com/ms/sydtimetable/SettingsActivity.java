/*
 * Lets the user choose up to five favourite stops, each in its own auto-complete field, and keeps
 * them in the private file "faveSettings". When a field holds two or more characters, a
 * RetreiveFeedTask asks StopFinder in the background and passes the places and coords lists to
 * setData. setData puts the places into that field's adapter and keeps the coords, so the position
 * of a picked suggestion selects its coordinate string. On start, setValues fills the fields from
 * the file, and choosing a menu item writes them back through saveSettings and closes the screen.
 */
package com.ms.sydtimetable;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class SettingsActivity extends AppCompatActivity {

    /**
     * The five favourite fields. Each has its own favNCoord, favNCoords and favNList, and the
     * names "fav1" to "fav5" that RetreiveFeedTask carries back to setData choose which set is
     * used.
     */
    AutoCompleteTextView fav1;
    AutoCompleteTextView fav2;
    AutoCompleteTextView fav3;
    AutoCompleteTextView fav4;
    AutoCompleteTextView fav5;
    /**
     * Each favNCoord holds the coordinate string of the suggestion last picked for that field, or
     * the value loaded from the file. It stays null while nothing has been picked or loaded, and
     * goes back to null when the text is edited.
     */
    String fav1Coord, fav2Coord, fav3Coord, fav4Coord, fav5Coord;
    /**
     * The adapter's getView casts this context back to SettingsActivity, so it has to be the
     * activity itself.
     */
    final Context context = this;
    /**
     * Each field's latest lookup results, replaced by setData. Entry i of favNCoords is the
     * coordinate string for entry i of favNList, because StopFinder adds both in the same loop
     * step. For a stop the string is id,x,y; for other matches it is x,y.
     */
    ArrayList<String> fav1Coords, fav2Coords, fav3Coords, fav4Coords, fav5Coords;
    /**
     * Place names from the same result, which are the items shown in the field's dropdown.
     */
    ArrayList<String> fav1List, fav2List, fav3List, fav4List, fav5List;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result starts as canceled, and nothing in this class sets another, so the caller
        // gets RESULT_CANCELED even after a save.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.fave_settings);

        //set up auto-complete for fav1
        fav1 = findViewById(R.id.fav1);
        fav1.setTextSize(16);
        fav1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's filter never reorders or drops items, so the clicked position also
                // indexes fav1Coords.
                fav1Coord = fav1Coords.get(position);
            }
        });
        // A touch released over the right-hand compound drawable (index 2 is the right one) clears
        // the field. For example, with a 600 px field and a 48 px icon, any release at x 552 or
        // more empties the text. Returning false lets the field handle the touch as usual.
        fav1.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getX() >= (fav1.getWidth() - fav1.getCompoundDrawables()[2].getBounds().width())) {
                    fav1.setText("");
                }
            }
            return false;
        });
        fav1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // Lookups start only from two characters. Each further change starts another task,
                // and the field shows whichever result is delivered last. setText calls, including
                // those from setValues and from picking a suggestion, also pass through here. Any
                // change drops the coordinate; setValues and a pick set it again after their text.
                fav1Coord = null;
                if (arg0.length() > 1) {
                    new RetreiveFeedTask(arg0.toString(), "fav1").execute();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                //Do nothing
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                //Do nothing
            }
        });


        //set up auto-complete for fav2
        fav2 = findViewById(R.id.fav2);
        fav2.setTextSize(16);
        // Set up like fav1: a pick stores the coordinate, the right icon clears the text, and each
        // edit drops the coordinate and starts a lookup tagged "fav2".
        fav2.setOnItemClickListener((parent, view, position, id) -> fav2Coord = fav2Coords.get(position));
        fav2.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getX() >= (fav2.getWidth() - fav2.getCompoundDrawables()[2].getBounds().width())) {
                    fav2.setText("");
                }
            }
            return false;
        });
        fav2.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                fav2Coord = null;
                if (arg0.length() > 1) {
                    new RetreiveFeedTask(arg0.toString(), "fav2").execute();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                //Do nothing
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                //Do nothing
            }
        });

        //set up auto-complete for fav3
        fav3 = findViewById(R.id.fav3);
        fav3.setTextSize(16);
        // Same wiring as fav1, with lookups tagged "fav3".
        fav3.setOnItemClickListener((parent, view, position, id) -> fav3Coord = fav3Coords.get(position));
        fav3.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getX() >= (fav3.getWidth() - fav3.getCompoundDrawables()[2].getBounds().width())) {
                    fav3.setText("");
                }
            }
            return false;
        });
        fav3.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                fav3Coord = null;
                if (arg0.length() > 1) {
                    new RetreiveFeedTask(arg0.toString(), "fav3").execute();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                //Do nothing
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                //Do nothing
            }
        });

        //set up auto-complete for fav4
        fav4 = findViewById(R.id.fav4);
        fav4.setTextSize(16);
        // Same wiring as fav1, with lookups tagged "fav4".
        fav4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fav4Coord = fav4Coords.get(position);
            }
        });
        fav4.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getX() >= (fav4.getWidth() - fav4.getCompoundDrawables()[2].getBounds().width())) {
                    fav4.setText("");
                }
            }
            return false;
        });
        fav4.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                fav4Coord = null;
                if (arg0.length() > 1) {
                    new RetreiveFeedTask(arg0.toString(), "fav4").execute();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                //Do nothing
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                //Do nothing
            }
        });

        //set up auto-complete for fav5
        fav5 = findViewById(R.id.fav5);
        fav5.setTextSize(16);
        fav5.setOnItemClickListener((parent, view, position, id) -> fav5Coord = fav5Coords.get(position));
        // Same wiring as fav1, with lookups tagged "fav5".
        fav5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getX() >= (fav5.getWidth() - fav5.getCompoundDrawables()[2].getBounds().width())) {
                        fav5.setText("");
                    }
                }
                return false;
            }
        });
        fav5.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                fav5Coord = null;
                if (arg0.length() > 1) {
                    new RetreiveFeedTask(arg0.toString(), "fav5").execute();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                //Do nothing
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                //Do nothing
            }
        });

        //retrieve favourite settings
        setValues();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any menu item saves and closes. Saving comes before finish, so the file is written while
        // the fields still hold their values.
        saveSettings(); // saves favourites settings
        finish(); // finish current activity
        return true;
    }

    /**
     * Builds five lines, one per field in order, each ending in a newline. A non-blank field gives
     * "favN, name,coord". A blank field gives an empty line, so each favourite keeps its line
     * position for setValues. For example, "Central (Sydney)" with coordinate "123,151.2,-33.8" is
     * saved as "fav1, Central (Sydney),123,151.2,-33.8", which setValues splits into five parts. A
     * null coordinate is written as "null" and gives only three parts.
     */
    private void saveSettings() {
        String data = "";
        // saves favourites settings
        FileOutputStream outputStream;
        try {
            // MODE_PRIVATE replaces any earlier contents rather than appending to them.
            outputStream = openFileOutput("faveSettings", Context.MODE_PRIVATE);

            if (fav1.getText().toString().trim().length() > 0) {
                // Only the text before the first comma is kept, so "Town Hall, Sydney" is saved as
                // "Town Hall". A comma left in the name would change the number of parts setValues
                // counts.
                if(fav1.getText().toString().contains(",")) { // if stations name contains ","
                    data = "fav1, " + fav1.getText().toString().substring(0, fav1.getText().toString().indexOf(",")) + "," + fav1Coord;
                }
                else {
                    data = "fav1, " + fav1.getText().toString() + "," + fav1Coord;
                }
            }
            data += "\n";
            if (fav2.getText().toString().trim().length() > 0) {
                if(fav2.getText().toString().contains(",")) { // if stations name contains ","
                    data += "fav2, " + fav2.getText().toString().substring(0, fav2.getText().toString().indexOf(",")) + "," + fav2Coord;
                }
                else {
                    data += "fav2, " + fav2.getText().toString() + "," + fav2Coord;
                }
            }
            data += "\n";
            if (fav3.getText().toString().trim().length() > 0) {
                if(fav3.getText().toString().contains(",")) { // if stations name contains ","
                    data += "fav3, " + fav3.getText().toString().substring(0, fav3.getText().toString().indexOf(",")) + "," + fav3Coord;
                }
                else {
                    data += "fav3, " + fav3.getText().toString() + "," + fav3Coord;
                }
            }
            data += "\n";
            if (fav4.getText().toString().trim().length() > 0) {
                if(fav4.getText().toString().contains(",")) { // if stations name contains ","
                    data += "fav4, " + fav4.getText().toString().substring(0, fav4.getText().toString().indexOf(",")) + "," + fav4Coord;
                }
                else {
                    data += "fav4, " + fav4.getText().toString() + "," + fav4Coord;
                }
            }
            data += "\n";
            if (fav5.getText().toString().trim().length() > 0) {
                if(fav5.getText().toString().contains(",")) { // if stations name contains ","
                    data += "fav5, " + fav5.getText().toString().substring(0, fav5.getText().toString().indexOf(",")) + "," + fav5Coord;
                }
                else {
                    data += "fav5, " + fav5.getText().toString() + "," + fav5Coord;
                }
            }
            data += "\n";
            // getBytes uses the platform default charset, and new String in setValues decodes with
            // that same default.
            outputStream.write(data.getBytes());
            outputStream.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    // loads favourites settings into the fields
    private void setValues() {
        FileInputStream inputStream = null;
        String data;
        String fave1, fave2, fave3, fave4, fave5;
        try {

            // When nothing has been saved yet this throws FileNotFoundException, which is an
            // IOException, and every field stays empty.
            inputStream = openFileInput("faveSettings");
            StringBuilder sb = new StringBuilder("");
            byte[] dataToRead = new byte[1024];
            while(inputStream.read(dataToRead) != -1){
                sb.append(new String(dataToRead));
            }
            data = sb.toString();
            // Each favourite has its own line in fixed order. If the split yields fewer than five
            // entries, the ArrayIndexOutOfBoundsException catch stops loading and keeps the fields
            // already set.
            String line[] = data.split("\n");

            fave1 = line[0];
            fave2 = line[1];
            fave3 = line[2];
            fave4 = line[3];
            fave5 = line[4];

            String fav1[] = fave1.split(",");
            // Exactly five comma parts means the label, the name and a three-part id,x,y
            // coordinate. Blank lines and lines whose coordinate is null or has two parts are
            // skipped, and that field stays empty.
            if(fav1.length == 5) {
                this.fav1.setText(fav1[1].trim());
                // The trimmed parts are joined again with commas, which gives back the coordinate
                // string exactly as saved.
                fav1Coord = fav1[2].trim() + "," + fav1[3].trim() + "," + fav1[4].trim();
            }

            String fav2[] = fave2.split(",");
            if(fav2.length == 5) {
                this.fav2.setText(fav2[1].trim());
                fav2Coord = fav2[2].trim() + "," + fav2[3].trim() + "," + fav2[4].trim();
            }

            String fav3[] = fave3.split(",");
            if(fav3.length == 5) {
                this.fav3.setText(fav3[1].trim());
                fav3Coord = fav3[2].trim() + "," + fav3[3].trim() + "," + fav3[4].trim();
            }

            String fav4[] = fave4.split(",");
            if(fav4.length == 5) {
                this.fav4.setText(fav4[1].trim());
                fav4Coord = fav4[2].trim() + "," + fav4[3].trim() + "," + fav4[4].trim();
            }

            String fav5[] = fave5.split(",");
            if(fav5.length == 5) {
                this.fav5.setText(fav5[1].trim());
                fav5Coord = fav5[2].trim() + "," + fav5[3].trim() + "," + fav5[4].trim();
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (ArrayIndexOutOfBoundsException e) {
            // incomplete settings file: keep what was loaded
        }
        finally {
            // Closes the stream on every path, including when an exception stopped the reading.
            try {
                if(inputStream != null){
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // retrive values to show them in auto complete listener
    public void setData(HashMap<String, ArrayList<String>> res, String autoCompleteView) {

        // A null result means the lookup threw or got no reply. The field then keeps its earlier
        // suggestions and coordinates.
        if(res == null) {
            return;
        }

        // -- set coords & places lists
        AutocompleteCustomArrayAdapter adapter = new AutocompleteCustomArrayAdapter(context, R.layout.actvimg, res.get("places"));
        switch (autoCompleteView){
            case "fav1":
                // Clears any highlighted row before the list is swapped. The coords and places
                // lists are then replaced together so their positions keep matching.
                fav1.clearListSelection();
                fav1.setAdapter(adapter);
                fav1Coords = res.get("coords");
                fav1List = res.get("places");
                break;
            case "fav2":
                fav2.clearListSelection();
                fav2.setAdapter(adapter);
                fav2Coords = res.get("coords");
                fav2List = res.get("places");
                break;
            case "fav3":
                fav3.clearListSelection();
                fav3.setAdapter(adapter);
                fav3Coords = res.get("coords");
                fav3List = res.get("places");
                break;
            case "fav4":
                fav4.clearListSelection();
                fav4.setAdapter(adapter);
                fav4Coords = res.get("coords");
                fav4List = res.get("places");
                break;
            case "fav5":
                fav5.clearListSelection();
                fav5.setAdapter(adapter);
                fav5Coords = res.get("coords");
                fav5List = res.get("places");
                break;
            default:
                break;
        }
    }

    /**
     * Runs one StopFinder lookup on a copy of the typed text taken when the task was created, and
     * reports the result to setData.
     */
    private class RetreiveFeedTask extends AsyncTask<Void, Integer, HashMap<String, ArrayList<String>>> {

        private String _toSearch;
        private String _source;

        public RetreiveFeedTask(String toSearch, String source){
            _toSearch = toSearch;
            _source = source;
        }

        protected HashMap<String, ArrayList<String>> doInBackground(Void... params) {

            HashMap<String, ArrayList<String>> result = null;
            try {
                StopFinder sf = new StopFinder();
                // The "stop" type changes StopFinder's filtering: matches with matchQuality 0 are
                // kept, and names from elements that are not stops get no locality appended.
                sf.setSearchType("stop");
                result = sf.getLocation(_toSearch);
            } catch (SAXException | IOException | ParserConfigurationException e) {
                e.printStackTrace();
            }
            return result;
        }

        protected void onPostExecute(HashMap<String, ArrayList<String>> result) {
            // onPostExecute runs on the UI thread, so setData may change the views.
            setData(result, _source);
        }
    }

    // -- get & set values for lists in GuiView --> FaveSettings --
    public static class AutocompleteCustomArrayAdapter extends ArrayAdapter<String> {

        final String TAG = "AutocompleteCustomArrayAdapter.java";
        Context mContext;
        int layoutResourceId;
        /**
         * The same list the base ArrayAdapter holds. getView and the filter read it directly.
         */
        ArrayList<String> data;

        public AutocompleteCustomArrayAdapter(Context mContext, int layoutResourceId, ArrayList<String> data) {

            super(mContext, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.mContext = mContext;
            this.data = data;
        }

        // returns view from actvimg.xml
        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {

            try {
                // A row is inflated only when no recycled view is passed in. The cast requires the
                // adapter's context to be a SettingsActivity.
                if (convertView == null) {
                    SettingsActivity settingsActivity = (SettingsActivity) mContext;
                    LayoutInflater layoutInflater = settingsActivity.getLayoutInflater();
                    convertView = layoutInflater.inflate(layoutResourceId, arg2, false);
                }
                // Moves the part from "(" onto a second line and styles it, so "Central (Sydney)"
                // becomes "Central \n(Sydney)" with the span over "(Sydney)". StopFinder only
                // returns places that contain "(", so indexOf finds one.
                String item = data.get(position).replace("(", "\n(").trim();

                SpannableString spannableString = new SpannableString(item);
                spannableString.setSpan(
                        new TextAppearanceSpan(getContext(), R.style.SmallTitleThemeColor),
                        item.indexOf("("),
                        item.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                TextView tv = convertView.findViewById(R.id.mycustom1);
                tv.setText(spannableString, TextView.BufferType.SPANNABLE);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        // return Filter
        @Override
        public Filter getFilter() {

            // Does no filtering on the device. The list already matches the typed text from the
            // server, so every item is reported for any constraint.
            return new Filter() {

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {

                    // An empty list marks the data as invalid; otherwise the rows are only
                    // redrawn.
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = data;
                    filterResults.count = data.size();
                    return filterResults;
                }
            };
        }
    }
}
