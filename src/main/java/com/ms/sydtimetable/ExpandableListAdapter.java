/*
 * Binds header strings and their child strings to an expandable list, parsing each encoded string
 * into display text. Group rows show a name, a second line of route badges and a distance. Child
 * rows show a route badge with its destination, a departure time and an optional type label.
 * Badges are drawn by RoundedBackgroundSpan, which takes its colour from mottypeRoutemap (route to
 * mode code) and then the static mode-to-colour table. For this reason setMottypeRoutemap must be
 * called before rows are bound. Children are found by header title, so each header must be a key
 * in the child map.
 */
package com.ms.sydtimetable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter for an expandable list whose groups are header strings. Children are looked up by header
 * title in _listDataChild, and _listDistances holds one distance per group by position.
 */
class ExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context _context;
    private final List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private final HashMap<String, List<String>> _listDataChild;
    /**
     * Maps a trimmed route name to a mode code. Both row views read it without a null check on the
     * map itself.
     */
    private HashMap<String, String> mottypeRoutemap;
    /**
     * One distance per group position. getGroupView clamps positions past the end to the last
     * entry.
     */
    private final List<String> _listDistances;
    /**
     * Maps a mode code to a badge colour. The span draws codes missing from this map, including
     * null and "", in black.
     */
    private static final HashMap<String, Integer> mottypeColorMap = new HashMap<String, Integer>();
    private static final String Train            = "0";
    private static final String CommuterRailway = "1";
    private static final String Subway       = "2";
    private static final String CityRail       = "3";
    private static final String Tram         = "4";
    private static final String Bus          = "5";
    private static final String RegionalBus  = "6";
    private static final String Coach        = "7";
    private static final String CableCar = "8";
    private static final String Ferry        = "9";

    static {
        // Bus, regional bus and coach share orange. The four rail modes share blue, tram is green,
        // and cable car and ferry share purple.
        mottypeColorMap.put(Bus,           Color.argb(255, 255, 136, 0));
        mottypeColorMap.put(RegionalBus,   Color.argb(255, 255, 136, 0));
        mottypeColorMap.put(Coach,         Color.argb(255, 255, 136, 0));
        mottypeColorMap.put(CommuterRailway,        Color.argb(255, 0, 153, 204));
        mottypeColorMap.put(Train,        Color.argb(255, 0, 153, 204));
        mottypeColorMap.put(Subway,       Color.argb(255, 0, 153, 204));
        mottypeColorMap.put(CityRail,       Color.argb(255, 0, 153, 204));
        mottypeColorMap.put(Tram,         Color.argb(255, 102, 153, 0));
        mottypeColorMap.put(CableCar,     Color.argb(255, 170, 102, 204));
        mottypeColorMap.put(Ferry,        Color.argb(255, 170, 102, 204));
    }

    ExpandableListAdapter(Context context, List<String> listDataHeader,
                 HashMap<String, List<String>> listChildData, List<String> distances) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this._listDistances = distances;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Resolves the header title at the group position, then indexes the child list stored
        // under that title.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    void setMottypeRoutemap(HashMap<String, String> mMottypeRoutemap) {
        mottypeRoutemap = mMottypeRoutemap;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // The string is parsed from the end. The type follows the last "|", and the text before it
        // ends in "--HHMM|yyyy/MM/dd". Replacing ">" with an arrow lets the route prefix be split
        // off at the first arrow below.
        String childText =  ((String) getChild(groupPosition, childPosition)).replace(">", "\u2192");
        // A recycled row is reused as is. Every text, colour and visibility below is set on each
        // bind so no stale values remain.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item, null);
        }

        TextView txtListChild1 = convertView.findViewById(R.id.textView7);
        TextView txtListChild2 = convertView.findViewById(R.id.textView8);
        TextView txtListChild3 = convertView.findViewById(R.id.textView9);
        String type = childText.substring(childText.lastIndexOf("|") + 1);
        String dime = childText.substring(0, childText.lastIndexOf("|"));
        String date;
        String time;
        // For example, "...--0930|yyyy/MM/dd" gives time "0930" and the date after the pipe. The
        // time then becomes "09:30".
        String dateAndTime = dime.substring(dime.lastIndexOf("--") + 2);
        date = dateAndTime.substring(dateAndTime.indexOf("|") + 1);
        time = dateAndTime.substring(0, dateAndTime.indexOf("|"));
        time = time.substring(0, 2) + ":" + time.substring(2) ;
        // The parsed date is midnight of that day, so it is after now only for a later calendar
        // day. On a ParseException, isTomorrow stays false and the time is shown without a prefix.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        boolean isTomorrow = false;
        try {
            Date initDate = mSimpleDateFormat.parse(date);
            Date curDate = new Date();
            if (initDate.after(curDate)) {
                isTomorrow = true;
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        if(isTomorrow){
            time = "Tomorrow " + time;
        }
        // Drops the "--" time part. The leading space gives the badge left padding.
        dime = " " + dime.substring(0, dime.lastIndexOf("--"));
        dime = dime.replaceAll("\n", " ");

        // partA is everything before the first arrow. Only its first 8 characters are kept in the
        // displayed text, but the colour lookup uses the full trimmed partA.
        String partA = dime.substring(0, dime.indexOf("\u2192"));
        String partB = partA.substring(0, Math.min(partA.length(), 8));
        String trimmedText = dime.replace(partA, partB);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(trimmedText);
        String motType = mottypeRoutemap.get(partA.trim());
        builder.setSpan(new RoundedBackgroundSpan(motType), trimmedText.indexOf(partB), partB.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        txtListChild1.setText(builder);
        txtListChild2.setText(time);
        // An empty or one-character type hides the label. Longer types are shown with the first
        // letter capitalised.
        if(type.length() > 1){
            type = type.substring(0, 1).toUpperCase() + type.substring(1);
            txtListChild3.setVisibility(View.VISIBLE);
        } else {
            txtListChild3.setVisibility(View.GONE);
        }
        txtListChild3.setText(type);

        txtListChild1.setTextColor(Color.BLACK);
        txtListChild2.setTextColor(Color.BLACK);
        txtListChild3.setTextColor(Color.BLACK);

        txtListChild1.setBackgroundColor(Color.rgb(240, 248, 255));
        txtListChild2.setBackgroundColor(Color.rgb(240, 248, 255));
        txtListChild3.setBackgroundColor(Color.rgb(240, 248, 255));

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }

        TextView lblListHeader = convertView
                .findViewById(R.id.lblListHeader);
        TextView lblDistance = convertView
                .findViewById(R.id.lblDistance);

        // Groups with no children are drawn grey bold italic, and the rest black bold.
        if(getChildrenCount(groupPosition) == 0){
            lblListHeader.setTextColor(Color.GRAY);
            lblListHeader.setTypeface(null, Typeface.BOLD_ITALIC);
        } else {
            lblListHeader.setTextColor(Color.BLACK);
            lblListHeader.setTypeface(null, Typeface.BOLD);
        }

        // Headers starting with "|" skip all text and distance setup.
        if(!headerTitle.startsWith("|")) {

            if(groupPosition >= _listDistances.size()){
                groupPosition = _listDistances.size() - 1;
            }

            // Example: "Central|x|[T1=T2]" loses its middle "|x|" to become "Central[T1=T2]". The
            // line break then moves the bracketed list to a second line.
            String sub1 = headerTitle.substring(headerTitle.indexOf("|") + 1, headerTitle.lastIndexOf("|"));
            headerTitle = headerTitle.replace("|" + sub1 + "|", "");
            headerTitle = headerTitle.replace("[", "\n[");

            // "T1=T2" becomes " T1=T2 " and splits into " T1" and "T2 ", so each badge keeps its
            // padding space. The header takes the padded list too, so each element is found in it.
            String sub2 = headerTitle.substring(headerTitle.indexOf("[") + 1, headerTitle.lastIndexOf("]")).trim();
            sub2 =  " " + sub2 + " ";
            headerTitle = headerTitle.substring(0, headerTitle.indexOf("[") + 1) + sub2 + headerTitle.substring(headerTitle.lastIndexOf("]"));
            String[] array = sub2.split("=");
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // With brackets removed and "=" turned into spaces, the example ends as "Central\n T1
            // T2 ".
            headerTitle = headerTitle.replaceAll("\\[", "");
            headerTitle = headerTitle.replaceAll("\\]", "");
            headerTitle = headerTitle.replaceAll("=", " ");

            builder.append(headerTitle);
            for (String element : array) {
                String motType = mottypeRoutemap.get(element.trim());
                if (motType == null) {
                    motType = "";
                }
                // The search starts at the line break, so a badge name that also occurs in the
                // first line is matched only on the badge line.
                builder.setSpan(new RoundedBackgroundSpan(motType), headerTitle.indexOf(element, headerTitle.indexOf("\n")), headerTitle.indexOf(element, headerTitle.indexOf("\n"))+element.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if(_listDistances != null && _listDistances.size() > 0){
                // The label is set only when distances exist. Otherwise it keeps whatever text it
                // already had.
                lblDistance.setText(_listDistances.get(groupPosition) + "Km");
            }
            lblListHeader.setText(builder);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Replaces its text range with white text on a rounded rectangle filled with the mode colour.
     */
    private static class RoundedBackgroundSpan extends ReplacementSpan {

        private final String motType;

        RoundedBackgroundSpan(String motType) {
            super();
            this.motType = motType;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
            // The width matches getSize, so the rectangle fills exactly the reserved space,
            // spanning the full line height from top to bottom.
            RectF rect = new RectF(x, top, x + MeasureText(paint, text, start, end), bottom);
            if(mottypeColorMap.get(motType) != null){
                paint.setColor(mottypeColorMap.get(motType));
            } else {
                paint.setColor(Color.BLACK);
            }
            canvas.drawRoundRect(rect, 10, 10, paint);
            // The background fill changed the paint's colour, so it is switched to white before
            // the text is drawn.
            paint.setColor(Color.WHITE);
            canvas.drawText(text, start, end, x, y, paint);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // fm is left unchanged, so the line keeps the height of the surrounding text.
            return Math.round(MeasureText(paint, text, start, end));
        }

        private float MeasureText(Paint paint, CharSequence text, int start, int end) {
            return paint.measureText(text, start, end);
        }
    }

}
