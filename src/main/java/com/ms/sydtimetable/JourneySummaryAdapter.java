/*
 * Binds each Route in a list into a card row that shows fares, notices, total journey time, a
 * departure countdown, the arrival time, and up to twelve legs. Each leg has an icon, a mode
 * label, stop names and times. getView inflates a row or recycles one, and caches its views in a
 * ViewHolder kept as the row's tag. It then walks the route's partial routes once: the first and
 * last leg fill the summary views, every leg fills its numbered slot through setTextView, and
 * every leg adds an icon id. Slots beyond the route's leg count are hidden, and labels are drawn
 * as coloured pills by RoundedBackgroundSpan. Tapping a row opens JourneyDetailActivity with that
 * route.
 */
package com.ms.sydtimetable;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * Array adapter over Route items, where every row is a card inflated from
 * R.layout.journey_summary_new.
 */
public class JourneySummaryAdapter extends ArrayAdapter<Route> {
    /**
     * Used both to inflate rows and to start the detail activity when a row is clicked.
     */
    private final Context context;
    /**
     * getView reads the route for a position straight from this list rather than through getItem.
     */
    private final ArrayList<Route> values;

    /**
     * Draws its text range as white text on a filled rounded rectangle of the given colour, with a
     * corner radius of 10 px. The span's width is exactly the measured text width, so it adds no
     * horizontal padding. That is why every caller pads its strings with spaces and chooses span
     * ends to cover the leading spaces.
     */
    public static class RoundedBackgroundSpan extends ReplacementSpan {


        /**
         * ARGB colour used to fill the rectangle behind the text.
         */
        private final int color;

        public RoundedBackgroundSpan(int color) {
            super();
            this.color = color;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // The rectangle runs the full line height from top to bottom and is as wide as the
            // measured text from start to end. This matches the width reported by getSize, so the
            // next character starts right after the pill.
            RectF rect = new RectF(x, top, x + MeasureText(paint, text, start, end), bottom);
            // The fill is drawn first with the span colour so that the text drawn next sits on top
            // of it.
            paint.setColor(this.color);
            canvas.drawRoundRect(rect, 10, 10, paint);
            // The text colour is forced to white whatever the TextView's own colour is, and the
            // paint is still white when draw returns.
            paint.setColor(Color.WHITE);
            canvas.drawText(text, start, end, x, y, paint);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Reports only the width, rounded to whole pixels because getSize returns an int. fm
            // is left untouched, so the span does not change the line's ascent or descent.
            return Math.round(MeasureText(paint, text, start, end));
        }

        private float MeasureText(Paint paint, CharSequence text, int start, int end) {
            return paint.measureText(text, start, end);
        }

    }

    public JourneySummaryAdapter(Context context, ArrayList<Route> values) {
        // The layout id given to the superclass is the same one getView inflates itself.
        super(context, R.layout.journey_summary_new, values);
        this.context = context;
        this.values = values;
    }

    /**
     * Caches the view lookups for one row so a recycled row skips findViewById. Fields numbered 1
     * to 12 (imageView01 to imageView12) are the slots for the route's legs in order. textView2
     * holds notices, textView3 the departure time, textView4 the arrival time, textView5 the
     * countdown, textView6 the fares, and rl the card container.
     */
    static class ViewHolder {
        TextView textView6;
        TextView textView2;
        TextView textView3;
        TextView textView4;
        TextView textView5;
        TextView textViewJourneyTime;
        TextView textViewTransportMode1;
        TextView textViewTransportMode2;
        TextView textViewTransportMode3;
        TextView textViewTransportMode4;
        TextView textViewTransportMode5;
        TextView textViewTransportMode6;
        TextView textViewTransportMode7;
        TextView textViewTransportMode8;
        TextView textViewTransportMode9;
        TextView textViewTransportMode10;
        TextView textViewTransportMode11;
        TextView textViewTransportMode12;
        TextView textViewOrigin1;
        TextView textViewOrigin2;
        TextView textViewOrigin3;
        TextView textViewOrigin4;
        TextView textViewOrigin5;
        TextView textViewOrigin6;
        TextView textViewOrigin7;
        TextView textViewOrigin8;
        TextView textViewOrigin9;
        TextView textViewOrigin10;
        TextView textViewOrigin11;
        TextView textViewOrigin12;
        TextView textViewOriginTime1;
        TextView textViewOriginTime2;
        TextView textViewOriginTime3;
        TextView textViewOriginTime4;
        TextView textViewOriginTime5;
        TextView textViewOriginTime6;
        TextView textViewOriginTime7;
        TextView textViewOriginTime8;
        TextView textViewOriginTime9;
        TextView textViewOriginTime10;
        TextView textViewOriginTime11;
        TextView textViewOriginTime12;
        TextView textViewDestination1;
        TextView textViewDestination2;
        TextView textViewDestination3;
        TextView textViewDestination4;
        TextView textViewDestination5;
        TextView textViewDestination6;
        TextView textViewDestination7;
        TextView textViewDestination8;
        TextView textViewDestination9;
        TextView textViewDestination10;
        TextView textViewDestination11;
        TextView textViewDestination12;
        TextView textViewDestinationTime1;
        TextView textViewDestinationTime2;
        TextView textViewDestinationTime3;
        TextView textViewDestinationTime4;
        TextView textViewDestinationTime5;
        TextView textViewDestinationTime6;
        TextView textViewDestinationTime7;
        TextView textViewDestinationTime8;
        TextView textViewDestinationTime9;
        TextView textViewDestinationTime10;
        TextView textViewDestinationTime11;
        TextView textViewDestinationTime12;
        ImageView imageView01;
        ImageView imageView02;
        ImageView imageView03;
        ImageView imageView04;
        ImageView imageView05;
        ImageView imageView06;
        ImageView imageView07;
        ImageView imageView08;
        ImageView imageView09;
        ImageView imageView10;
        ImageView imageView11;
        ImageView imageView12;
        RelativeLayout rl;
    }


    /**
     * Binds the route at position into a new or recycled row and returns that row. Every view that
     * one route can change is written again on each call, either set or hidden. This keeps a
     * recycled row from showing the previous route's data.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View rowView = convertView;
        // Only a freshly inflated row goes through the lookups; a recycled row takes its holder
        // from the tag that is set once the lookups are done.
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing parent with attachToRoot false gives the row layout params from the parent,
            // while the list attaches the row itself.
            rowView = inflater.inflate(R.layout.journey_summary_new, parent, false);

            viewHolder = new ViewHolder();
            // findViewById is generic, so its return type is inferred from each field and needs no
            // cast.
            viewHolder.imageView01 = rowView.findViewById(R.id.ImageView01);
            viewHolder.imageView02 = rowView.findViewById(R.id.ImageView02);
            viewHolder.imageView03 = rowView.findViewById(R.id.ImageView03);
            viewHolder.imageView04 = rowView.findViewById(R.id.ImageView04);
            viewHolder.imageView05 = rowView.findViewById(R.id.ImageView05);
            viewHolder.imageView06 = rowView.findViewById(R.id.ImageView06);
            viewHolder.imageView07 = rowView.findViewById(R.id.ImageView07);
            viewHolder.imageView08 = rowView.findViewById(R.id.ImageView08);
            viewHolder.imageView09 = rowView.findViewById(R.id.ImageView09);
            viewHolder.imageView10 = rowView.findViewById(R.id.ImageView10);
            viewHolder.imageView11 = rowView.findViewById(R.id.ImageView11);
            viewHolder.imageView12 = rowView.findViewById(R.id.ImageView12);

            viewHolder.textView6 = rowView.findViewById(R.id.textView6);
            viewHolder.textView2 = rowView.findViewById(R.id.textView2);
            viewHolder.textView3 = rowView.findViewById(R.id.textView3);
            viewHolder.textView4 = rowView.findViewById(R.id.textView4);
            viewHolder.textView5 = rowView.findViewById(R.id.textView5);
            viewHolder.textViewJourneyTime = rowView.findViewById(R.id.textViewJourneyTime);
            viewHolder.textViewTransportMode1 = rowView.findViewById(R.id.textViewTransportMode1);
            viewHolder.textViewTransportMode2 = rowView.findViewById(R.id.textViewTransportMode2);
            viewHolder.textViewTransportMode3 = rowView.findViewById(R.id.textViewTransportMode3);
            viewHolder.textViewTransportMode4 = rowView.findViewById(R.id.textViewTransportMode4);
            viewHolder.textViewTransportMode5 = rowView.findViewById(R.id.textViewTransportMode5);
            viewHolder.textViewTransportMode6 = rowView.findViewById(R.id.textViewTransportMode6);
            viewHolder.textViewTransportMode7 = rowView.findViewById(R.id.textViewTransportMode7);
            viewHolder.textViewTransportMode8 = rowView.findViewById(R.id.textViewTransportMode8);
            viewHolder.textViewTransportMode9 = rowView.findViewById(R.id.textViewTransportMode9);
            viewHolder.textViewTransportMode10 = rowView.findViewById(R.id.textViewTransportMode10);
            viewHolder.textViewTransportMode11 = rowView.findViewById(R.id.textViewTransportMode11);
            viewHolder.textViewTransportMode12 = rowView.findViewById(R.id.textViewTransportMode12);
            viewHolder.textViewOrigin1 = rowView.findViewById(R.id.textViewOrigin1);


            viewHolder.textViewOrigin2 = rowView.findViewById(R.id.textViewOrigin2);
            viewHolder.textViewOrigin3 = rowView.findViewById(R.id.textViewOrigin3);

            viewHolder.textViewOrigin4 = rowView.findViewById(R.id.textViewOrigin4);

            viewHolder.textViewOrigin5 = rowView.findViewById(R.id.textViewOrigin5);

            viewHolder.textViewOrigin6 = rowView.findViewById(R.id.textViewOrigin6);

            viewHolder.textViewOrigin7 = rowView.findViewById(R.id.textViewOrigin7);
            viewHolder.textViewOrigin8 = rowView.findViewById(R.id.textViewOrigin8);
            viewHolder.textViewOrigin9 = rowView.findViewById(R.id.textViewOrigin9);
            viewHolder.textViewOrigin10 = rowView.findViewById(R.id.textViewOrigin10);
            viewHolder.textViewOrigin11 = rowView.findViewById(R.id.textViewOrigin11);
            viewHolder.textViewOrigin12 = rowView.findViewById(R.id.textViewOrigin12);
            viewHolder.textViewOriginTime1 = rowView.findViewById(R.id.textViewOriginTime1);
            viewHolder.textViewOriginTime2 = rowView.findViewById(R.id.textViewOriginTime2);
            viewHolder.textViewOriginTime3 = rowView.findViewById(R.id.textViewOriginTime3);
            viewHolder.textViewOriginTime4 = rowView.findViewById(R.id.textViewOriginTime4);
            viewHolder.textViewOriginTime5 = rowView.findViewById(R.id.textViewOriginTime5);
            viewHolder.textViewOriginTime6 = rowView.findViewById(R.id.textViewOriginTime6);
            viewHolder.textViewOriginTime7 = rowView.findViewById(R.id.textViewOriginTime7);
            viewHolder.textViewOriginTime8 = rowView.findViewById(R.id.textViewOriginTime8);
            viewHolder.textViewOriginTime9 = rowView.findViewById(R.id.textViewOriginTime9);
            viewHolder.textViewOriginTime10 = rowView.findViewById(R.id.textViewOriginTime10);
            viewHolder.textViewOriginTime11 = rowView.findViewById(R.id.textViewOriginTime11);
            viewHolder.textViewOriginTime12 = rowView.findViewById(R.id.textViewOriginTime12);
            viewHolder.textViewDestination1 = rowView.findViewById(R.id.textViewDestination1);
            viewHolder.textViewDestination2 = rowView.findViewById(R.id.textViewDestination2);
            viewHolder.textViewDestination3 = rowView.findViewById(R.id.textViewDestination3);
            viewHolder.textViewDestination4 = rowView.findViewById(R.id.textViewDestination4);
            viewHolder.textViewDestination5 = rowView.findViewById(R.id.textViewDestination5);
            viewHolder.textViewDestination6 = rowView.findViewById(R.id.textViewDestination6);
            viewHolder.textViewDestination7 = rowView.findViewById(R.id.textViewDestination7);
            viewHolder.textViewDestination8 = rowView.findViewById(R.id.textViewDestination8);
            viewHolder.textViewDestination9 = rowView.findViewById(R.id.textViewDestination9);
            viewHolder.textViewDestination10 = rowView.findViewById(R.id.textViewDestination10);
            viewHolder.textViewDestination11 = rowView.findViewById(R.id.textViewDestination11);
            viewHolder.textViewDestination12 = rowView.findViewById(R.id.textViewDestination12);
            viewHolder.textViewDestinationTime1 = rowView.findViewById(R.id.textViewDestinationTime1);
            viewHolder.textViewDestinationTime2 = rowView.findViewById(R.id.textViewDestinationTime2);
            viewHolder.textViewDestinationTime3 = rowView.findViewById(R.id.textViewDestinationTime3);
            viewHolder.textViewDestinationTime4 = rowView.findViewById(R.id.textViewDestinationTime4);
            viewHolder.textViewDestinationTime5 = rowView.findViewById(R.id.textViewDestinationTime5);
            viewHolder.textViewDestinationTime6 = rowView.findViewById(R.id.textViewDestinationTime6);
            viewHolder.textViewDestinationTime7 = rowView.findViewById(R.id.textViewDestinationTime7);
            viewHolder.textViewDestinationTime8 = rowView.findViewById(R.id.textViewDestinationTime8);
            viewHolder.textViewDestinationTime9 = rowView.findViewById(R.id.textViewDestinationTime9);
            viewHolder.textViewDestinationTime10 = rowView.findViewById(R.id.textViewDestinationTime10);
            viewHolder.textViewDestinationTime11 = rowView.findViewById(R.id.textViewDestinationTime11);
            viewHolder.textViewDestinationTime12 = rowView.findViewById(R.id.textViewDestinationTime12);
            // widget78 is the card container whose margins and background are set at the end of
            // getView.
            viewHolder.rl = rowView.findViewById(R.id.widget78);

            // Storing the holder as the tag is what lets the recycled-row branch below reuse these
            // lookups.
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }
        // position indexes the constructor's list directly.
        Route route = values.get(position);



        // Populate Notices
        ArrayList<String> notices = route.getInfoLinks();
        // The fare pill appears only when the fare list exists and has at least one entry.
        if (route.getFareList() != null && route.getFareList().size() > 0) {
            String adultFare = "";
            String childFare = "";
        // Scans from the last fare to the first and keeps the first ADULT and the first CHILD
        // price it meets. So when a person type appears more than once, the entry nearest the end
        // of the list wins. A type with no entry leaves its price empty, which gives text such as
        // '  A $/C $2.40   '.
        for (int index = route.getFareList().size() - 1; index >= 0; index--) {
            if (route.getFareList().get(index).getPerson().equals("ADULT") && adultFare.length() == 0)
                adultFare = route.getFareList().get(index).getPrice();
            if (route.getFareList().get(index).getPerson().equals("CHILD") && childFare.length() == 0)
                childFare = route.getFareList().get(index).getPrice();
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("  A $").append(adultFare).append("/C $").append(childFare).append("   ");
        // The text is adult + child + 12 chars long: 5 for '  A $', 4 for '/C $' and 3 trailing
        // spaces. The span ends at adult + child + 11, so the pill covers all but the last space.
        // With '4.80' and '2.40' the text is 20 chars and the span ends at 19.
        ssb.setSpan(new RoundedBackgroundSpan(Color.argb(255, 75, 0, 130)), 0, adultFare.length() + 1 + childFare.length() + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.textView6.setText(ssb);
        viewHolder.textView6.setVisibility(View.VISIBLE);
        } else {
            // a recycled row must not keep the previous route's fares
            viewHolder.textView6.setVisibility(View.GONE);
        }
            // Each notice becomes one bullet line ending in a newline. trim then drops the final
            // newline, so two notices give two bullet lines with nothing after the second.
            if (notices.size()>0) {
            StringBuilder noticeBuilder = new StringBuilder();

            for (String notice : notices) {
                noticeBuilder.append("\u2022 " + notice);
                noticeBuilder.append("\n");
            }
            viewHolder.textView2.setText(noticeBuilder.toString().trim());
            viewHolder.textView2.setVisibility(View.VISIBLE);
        }
        else {
            // Hidden rather than left alone, so a recycled row does not keep the previous route's
            // notices.
            viewHolder.textView2.setVisibility(View.GONE);
        }


        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The prefix '  Journey time ' is 15 chars and 3 spaces follow the duration, so the whole
        // string is duration + 18 chars.
        String publicDuration = "  Journey time " + route.getPublicDuration() + "   ";

        ssb.append(publicDuration);
        // The span ends at duration + 17, which covers all but the last space. For a 5-char
        // duration the text is 23 chars and the span ends at 22.
        ssb.setSpan(new RoundedBackgroundSpan(Color.BLACK), 0, route.getPublicDuration().length() + 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.textViewJourneyTime.setText(ssb);



        // Receives one drawable id per leg in leg order. Its size later decides how many leg slots
        // stay visible.
        ArrayList<Integer> imageResourceID = new ArrayList<>();
        ArrayList<PartialRoute> allPartialRoutes = route.getPartialRouteList();



        // A single pass over the legs. The first leg also fills the departure and countdown views,
        // and the last leg also fills the arrival view; both checks run, so a one-leg route does
        // both. Every leg also adds an icon id and fills its numbered slot.
        for (int i = 0; i < allPartialRoutes.size(); i++) {
            PartialRoute partialRoute = allPartialRoutes.get(i);


            if (i == 0) {
                Point departure = partialRoute.getDeparture();

                ssb = new SpannableStringBuilder();
                String departureRoute = null;
                // Uses the name with place unless it is null or blank, the same rule as getName,
                // and then removes every 'Railway ' substring.
                if (departure.getNameWithPlace() != null && departure.getNameWithPlace().trim().length() > 0) {
                    departureRoute = departure.getNameWithPlace();
                } else {
                    departureRoute = departure.getName();
                }
                departureRoute = departureRoute.replace("Railway ","");
                ssb.append("  ").append(departureRoute).append("   ");
                ssb.setSpan(new RoundedBackgroundSpan(Color.argb(255, 0, 153, 204)), 0, departureRoute.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Fill colour for the departure-time pill.
                RoundedBackgroundSpan rs1 = new RoundedBackgroundSpan(Color.argb(255, 75, 0, 130));

                DtTime dtTime = departure.getDtTime();

                SpannableStringBuilder ssb1 = new SpannableStringBuilder();
                // Hour and minute are joined as 'h:m', so 7:05 becomes '7:5', and
                // Util.format24HourTime turns that into the displayed time.
                String t = "Depart " + Util.format24HourTime(dtTime.getHourOfDay()+":"+dtTime.getMinute());
                ssb1.append("  ").append(t).append("   ");
                ssb1.setSpan(rs1, 0, t.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.textView3.setText(ssb1);

                // getTimeToDepart works in whole minutes; a positive result means the departure is
                // still ahead.
                Duration duration = getTimeToDepart(dtTime);
                // getStandardMinutes truncates to whole minutes. With a departure at 10:45 and the
                // clock at 10:32:50, both times are cut to the minute, giving 13 and a green
                // 'Departing in 13 min'.
                if (duration.getStandardMinutes() > 0) {
                    t = String.valueOf(duration.getStandardMinutes());
                    Long standardHours = duration.getStandardHours();
                    viewHolder.textView5.setTextColor(Color.WHITE );


                    String val = "Departing in " + t + " min";
                    // From 60 minutes upward the hour count replaces the minutes. For example, 75
                    // minutes gives standardHours 1 and 'Departing in 1 H+'.
                    if (standardHours >= 1)
                        val = "Departing in " + standardHours + " H+";

                    SpannableStringBuilder ssb2 = new SpannableStringBuilder();
                    ssb2.append("  ").append(val).append("   ");

                    RoundedBackgroundSpan rs = null;
                    // Ten minutes or less gets a red pill and more gets green, so every 'H+' label
                    // is green.
                    if (duration.getStandardMinutes() <= 10)
                        rs = new RoundedBackgroundSpan(Color.RED);
                    else
                        rs = new RoundedBackgroundSpan(Color.argb(255, 34, 139, 34));

                    ssb2.setSpan(rs, 0, val.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.textView5.setText(ssb2);
                } else {
                    // A count of zero means the departure falls in the current minute and shows
                    // 'Departing NOW'. A negative count shows 'Departed'. Both use a red pill.
                    String val = "Departed";

                    if (duration.getStandardMinutes() == 0)
                        val = "Departing NOW";

                    SpannableStringBuilder ssb2 = new SpannableStringBuilder();
                    ssb2.append("  ").append(val).append("   ");
                    RoundedBackgroundSpan rs = new RoundedBackgroundSpan(Color.RED);

                    ssb2.setSpan(rs, 0, val.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.textView5.setText(ssb2);
                }
            }

            // This is a separate if and not an else-if, so a single leg counts as both first and
            // last.
            if (i == allPartialRoutes.size() - 1) {
                Point arrival = partialRoute.getArrival();

                SpannableStringBuilder ssb2 = new SpannableStringBuilder();

                String arrivalRoute = null;
                // Same name rule as the departure: the name with place unless it is blank, then
                // 'Railway ' removed.
                if (arrival.getNameWithPlace() != null && arrival.getNameWithPlace().trim().length()>0) {
                    arrivalRoute = arrival.getNameWithPlace();
                } else {
                    arrivalRoute = arrival.getName();
                }
                arrivalRoute =  arrivalRoute.replace("Railway ","");
                ssb2.append("  ").append(arrivalRoute).append("   ");
                ssb2.setSpan(new RoundedBackgroundSpan(Color.argb(255, 0, 153, 204)), 0, arrivalRoute.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Fill colour for the arrival-time pill.
                RoundedBackgroundSpan rs = new RoundedBackgroundSpan(Color.argb(255, 178, 34, 34));

                DtTime dtTime = arrival.getDtTime();

                SpannableStringBuilder ssb1 = new SpannableStringBuilder();
                // Formatted the same way as the departure time, from hour and minute joined as
                // 'h:m'.
                String t = "Arrive " + Util.format24HourTime(dtTime.getHourOfDay()+":"+dtTime.getMinute());
               ssb1.append("  ").append(t).append("   ");
                ssb1.setSpan(rs, 0, t.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.textView4.setText(ssb1);

            }


            // A null mot type counts as walking here and in setTextView. Any mot type not matched
            // below also falls through to the walk icon at the end.
            if (partialRoute.getMeansOfTransport().getMotType()==null) {
                imageResourceID.add(R.drawable.walk);
            }
            else if(partialRoute.getMeansOfTransport().getMotType().equals("5")){
                // Type 5 picks its icon by product id: '15' and '5' each have their own icon, and
                // any other id gets the regional city bus icon.
                if (partialRoute.getMeansOfTransport().getProductId().equals("15"))
                    imageResourceID.add(R.drawable.sydney_buses);
                else if (partialRoute.getMeansOfTransport().getProductId().equals("5"))
                    imageResourceID.add(R.drawable.private_bus);
                else
                    imageResourceID.add(R.drawable.regional_city_buses);
            }
            else if(partialRoute.getMeansOfTransport().getMotType().equals("4")){
                imageResourceID.add(R.drawable.light_rail);
            }
            else if(partialRoute.getMeansOfTransport().getMotType().equals("10")){
                imageResourceID.add(R.drawable.taxi_drive);
            }
            else if(partialRoute.getMeansOfTransport().getMotType().equals("0")){
                imageResourceID.add(R.drawable.sydney_trains);
            }
            else if(partialRoute.getMeansOfTransport().getMotType().equals("1")){
                // Type 1 uses the intercity icon only for product '2'; every other product of type
                // 1 gets the Sydney trains icon.
                if (partialRoute.getMeansOfTransport().getProductId().equals("2"))
                    imageResourceID.add(R.drawable.intercity_trains);
                else if (partialRoute.getMeansOfTransport().getProductId().equals("1"))
                imageResourceID.add(R.drawable.sydney_trains);
                else // any other product is still a train, and each leg needs its icon
                    imageResourceID.add(R.drawable.sydney_trains);
            }
            else if(partialRoute.getMeansOfTransport().getMotType().equals("2") || partialRoute.getMeansOfTransport().getMotType().equals("3")){
                // Types 2 and 3 share the train icon with type 0.
                imageResourceID.add(R.drawable.sydney_trains);
            }
            else if(partialRoute.getMeansOfTransport().getMotType().equals("9")){
                       // Type 9 picks a ferry icon by product id: '10' and '11' have their own
                       // icons, and any other id gets the private ferry icon.
                       if (partialRoute.getMeansOfTransport().getProductId().equals("10"))
                           imageResourceID.add(R.drawable.sydney_ferries);
                       else if (partialRoute.getMeansOfTransport().getProductId().equals("11"))
                           imageResourceID.add(R.drawable.newcastle_ferry);
                       else
                           imageResourceID.add(R.drawable.private_ferry);
            }
            else {
                imageResourceID.add(R.drawable.walk);
            }
            // Only indexes 0 to 11 have a case, and index i fills the slot numbered i + 1.
            switch(i) {
                case 0: setTextView(viewHolder.textViewTransportMode1,viewHolder.textViewOrigin1,viewHolder.textViewOriginTime1,viewHolder.textViewDestination1,viewHolder.textViewDestinationTime1,partialRoute); break;
                case 1: setTextView(viewHolder.textViewTransportMode2,viewHolder.textViewOrigin2,viewHolder.textViewOriginTime2,viewHolder.textViewDestination2,viewHolder.textViewDestinationTime2,partialRoute); break;
                case 2: setTextView(viewHolder.textViewTransportMode3,viewHolder.textViewOrigin3,viewHolder.textViewOriginTime3,viewHolder.textViewDestination3,viewHolder.textViewDestinationTime3,partialRoute); break;
                case 3: setTextView(viewHolder.textViewTransportMode4,viewHolder.textViewOrigin4,viewHolder.textViewOriginTime4,viewHolder.textViewDestination4,viewHolder.textViewDestinationTime4,partialRoute); break;
                case 4: setTextView(viewHolder.textViewTransportMode5,viewHolder.textViewOrigin5,viewHolder.textViewOriginTime5,viewHolder.textViewDestination5,viewHolder.textViewDestinationTime5,partialRoute); break;
                case 5: setTextView(viewHolder.textViewTransportMode6,viewHolder.textViewOrigin6,viewHolder.textViewOriginTime6,viewHolder.textViewDestination6,viewHolder.textViewDestinationTime6,partialRoute); break;
                case 6: setTextView(viewHolder.textViewTransportMode7,viewHolder.textViewOrigin7,viewHolder.textViewOriginTime7, viewHolder.textViewDestination7,viewHolder.textViewDestinationTime7,partialRoute); break;
                case 7: setTextView(viewHolder.textViewTransportMode8,viewHolder.textViewOrigin8,viewHolder.textViewOriginTime8,viewHolder.textViewDestination8,viewHolder.textViewDestinationTime8,partialRoute); break;
                case 8: setTextView(viewHolder.textViewTransportMode9,viewHolder.textViewOrigin9,viewHolder.textViewOriginTime9,viewHolder.textViewDestination9,viewHolder.textViewDestinationTime9,partialRoute); break;
                case 9: setTextView(viewHolder.textViewTransportMode10,viewHolder.textViewOrigin10,viewHolder.textViewOriginTime10,viewHolder.textViewDestination10,viewHolder.textViewDestinationTime10,partialRoute); break;
                case 10: setTextView(viewHolder.textViewTransportMode11,viewHolder.textViewOrigin11,viewHolder.textViewOriginTime11,viewHolder.textViewDestination11,viewHolder.textViewDestinationTime11,partialRoute); break;
                case 11: setTextView(viewHolder.textViewTransportMode12,viewHolder.textViewOrigin12,viewHolder.textViewOriginTime12, viewHolder.textViewDestination12,viewHolder.textViewDestinationTime12,partialRoute); break;
            }


        }



        // Parallel lists of the twelve slots, with index i holding slot i + 1, so the loops below
        // can show or hide a whole slot by index.
        ArrayList<ImageView> iconList = new ArrayList<ImageView>(4);
        iconList.add(viewHolder.imageView01);
        iconList.add(viewHolder.imageView02);
        iconList.add(viewHolder.imageView03);
        iconList.add(viewHolder.imageView04);
        iconList.add(viewHolder.imageView05);
        iconList.add(viewHolder.imageView06);
        iconList.add(viewHolder.imageView07);
        iconList.add(viewHolder.imageView08);
        iconList.add(viewHolder.imageView09);
        iconList.add(viewHolder.imageView10);
        iconList.add(viewHolder.imageView11);
        iconList.add(viewHolder.imageView12);

        ArrayList<TextView> transportModeTextList = new ArrayList<TextView>(4);
        transportModeTextList.add(viewHolder.textViewTransportMode1);
        transportModeTextList.add(viewHolder.textViewTransportMode2);
        transportModeTextList.add(viewHolder.textViewTransportMode3);
        transportModeTextList.add(viewHolder.textViewTransportMode4);
        transportModeTextList.add(viewHolder.textViewTransportMode5);
        transportModeTextList.add(viewHolder.textViewTransportMode6);
        transportModeTextList.add(viewHolder.textViewTransportMode7);
        transportModeTextList.add(viewHolder.textViewTransportMode8);
        transportModeTextList.add(viewHolder.textViewTransportMode9);
        transportModeTextList.add(viewHolder.textViewTransportMode10);
        transportModeTextList.add(viewHolder.textViewTransportMode11);
        transportModeTextList.add(viewHolder.textViewTransportMode12);

        ArrayList<TextView> originTextList = new ArrayList<TextView>(4);
        originTextList.add(viewHolder.textViewOrigin1);
        originTextList.add(viewHolder.textViewOrigin2);
        originTextList.add(viewHolder.textViewOrigin3);
        originTextList.add(viewHolder.textViewOrigin4);
        originTextList.add(viewHolder.textViewOrigin5);
        originTextList.add(viewHolder.textViewOrigin6);
        originTextList.add(viewHolder.textViewOrigin7);
        originTextList.add(viewHolder.textViewOrigin8);
        originTextList.add(viewHolder.textViewOrigin9);
        originTextList.add(viewHolder.textViewOrigin10);
        originTextList.add(viewHolder.textViewOrigin11);
        originTextList.add(viewHolder.textViewOrigin12);

        ArrayList<TextView> originTimeList = new ArrayList<TextView>(4);
        originTimeList.add(viewHolder.textViewOriginTime1);
        originTimeList.add(viewHolder.textViewOriginTime2);
        originTimeList.add(viewHolder.textViewOriginTime3);
        originTimeList.add(viewHolder.textViewOriginTime4);
        originTimeList.add(viewHolder.textViewOriginTime5);
        originTimeList.add(viewHolder.textViewOriginTime6);
        originTimeList.add(viewHolder.textViewOriginTime7);
        originTimeList.add(viewHolder.textViewOriginTime8);
        originTimeList.add(viewHolder.textViewOriginTime9);
        originTimeList.add(viewHolder.textViewOriginTime10);
        originTimeList.add(viewHolder.textViewOriginTime11);
        originTimeList.add(viewHolder.textViewOriginTime12);

        ArrayList<TextView> destinationList = new ArrayList<TextView>(4);
        destinationList.add(viewHolder.textViewDestination1);
        destinationList.add(viewHolder.textViewDestination2);
        destinationList.add(viewHolder.textViewDestination3);
        destinationList.add(viewHolder.textViewDestination4);
        destinationList.add(viewHolder.textViewDestination5);
        destinationList.add(viewHolder.textViewDestination6);
        destinationList.add(viewHolder.textViewDestination7);
        destinationList.add(viewHolder.textViewDestination8);
        destinationList.add(viewHolder.textViewDestination9);
        destinationList.add(viewHolder.textViewDestination10);
        destinationList.add(viewHolder.textViewDestination11);
        destinationList.add(viewHolder.textViewDestination12);

        ArrayList<TextView> destinationTimeList = new ArrayList<TextView>(4);
        destinationTimeList.add(viewHolder.textViewDestinationTime1);
        destinationTimeList.add(viewHolder.textViewDestinationTime2);
        destinationTimeList.add(viewHolder.textViewDestinationTime3);
        destinationTimeList.add(viewHolder.textViewDestinationTime4);
        destinationTimeList.add(viewHolder.textViewDestinationTime5);
        destinationTimeList.add(viewHolder.textViewDestinationTime6);
        destinationTimeList.add(viewHolder.textViewDestinationTime7);
        destinationTimeList.add(viewHolder.textViewDestinationTime8);
        destinationTimeList.add(viewHolder.textViewDestinationTime9);
        destinationTimeList.add(viewHolder.textViewDestinationTime10);
        destinationTimeList.add(viewHolder.textViewDestinationTime11);
        destinationTimeList.add(viewHolder.textViewDestinationTime12);

        // Every slot is made visible first, because a recycled row may still have slots hidden for
        // an earlier, shorter route.
        for(int i=0; i<iconList.size(); i++) {
            iconList.get(i).setVisibility(View.VISIBLE);
            transportModeTextList.get(i).setVisibility(View.VISIBLE);
            originTextList.get(i).setVisibility(View.VISIBLE);
            originTimeList.get(i).setVisibility(View.VISIBLE);
            destinationList.get(i).setVisibility(View.VISIBLE);
            destinationTimeList.get(i).setVisibility(View.VISIBLE);
        }

        // Icons are set only for the legs present, and index i matches the slot setTextView filled
        // for leg i.
        for(int i=0; i<imageResourceID.size(); i++) {
            iconList.get(i).setImageResource(imageResourceID.get(i));
        }

        // Hide the rows beyond the number of legs in this route
        for(int i=imageResourceID.size(); i<iconList.size(); i++) {
            // For a two-leg route, slots 3 to 12 are hidden. For a route with no legs, all twelve
            // slots are hidden.
            iconList.get(i).setVisibility(View.GONE);
            transportModeTextList.get(i).setVisibility(View.GONE);
            originTextList.get(i).setVisibility(View.GONE);
            originTimeList.get(i).setVisibility(View.GONE);
            destinationList.get(i).setVisibility(View.GONE);
            destinationTimeList.get(i).setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so a recycled row opens the route it now shows and
        // not the one it was first built for. The anonymous class can capture route because route
        // is never reassigned.
        rowView.setOnClickListener(new View.OnClickListener() {

           public void onClick(View v) {
               Intent intent = new Intent(context, JourneyDetailActivity.class);
               // Lets startActivity succeed even when context is not an Activity.
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               // JourneyDetailActivity has to read the route under the same 'route' key. Route
               // must also match one of putExtra's object overloads, Serializable or Parcelable.
               intent.putExtra("route", route);
               context.startActivity(intent);
           }
        });



        if (position%2==0)
        {

            // The layout params are modified and set back again, so the card gets horizontal
            // margins of 20 px and vertical margins of 5 px.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)viewHolder.rl.getLayoutParams();
            layoutParams.setMargins(20,5,20,5);
            viewHolder.rl.setLayoutParams(layoutParams);
            // Background for cards at even positions.
            viewHolder.rl.setBackgroundResource(R.drawable.rounded_button_white);
        }
        else
        {
            // Cards at odd positions get the same margins as even ones.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)viewHolder.rl.getLayoutParams();
            layoutParams.setMargins(20,5,20,5);
            viewHolder.rl.setLayoutParams(layoutParams);
            // Background for cards at odd positions, the same drawable as for even ones.
            viewHolder.rl.setBackgroundResource(R.drawable.rounded_button_white);
        }
        return rowView;
    }

    /**
     * Fills one leg slot. The stop names come from getName, the times are formatted as in the
     * summary, and the mode label is either a walk pill with an optional distance or the line's
     * short name in a pill followed by its destination.
     */
    private void setTextView(TextView transportModeTextView,TextView originTextView,TextView originTimeTextView,TextView destinationTextView,TextView destinationTimeTextView,PartialRoute partialRoute){
                originTextView.setText(getName(partialRoute.getDeparture()));
                destinationTextView.setText(getName(partialRoute.getArrival()));

                // Times are built as 'h:m' from hour and minute before formatting, the same as the
                // summary pills.
                originTimeTextView.setText(Util.format24HourTime(partialRoute.getDeparture().getDtTime().getHourOfDay() + ":" + partialRoute.getDeparture().getDtTime().getMinute()));
                destinationTimeTextView.setText(Util.format24HourTime(partialRoute.getArrival().getDtTime().getHourOfDay() + ":" + partialRoute.getArrival().getDtTime().getMinute()));

                // A null mot type is rendered as a walking leg, matching the walk icon chosen in
                // getView.
                if (partialRoute.getMeansOfTransport().getMotType() == null) {
                    String t = "Walk ";
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    RoundedBackgroundSpan rs = new RoundedBackgroundSpan(Color.BLACK);
                    if (partialRoute.getPathList() != null && partialRoute.getPathList().size() > 0) {
                        // The distance shown is the cumdistance of the last path entry, placed
                        // after an arrow, for example 'Walk →120m'. With no path list, or an empty
                        // one, the label stays 'Walk '.
                        t = "Walk " + "\u2192" + partialRoute.getPathList().get(partialRoute.getPathList().size() - 1).getCumdistance() + "m";
                    }
                    ssb.append(" ").append(t).append(" ");
                    // ssb starts with one space, so index indexOf(arrow) + 1 in t is the arrow's
                    // index in ssb. The pill therefore covers ' Walk ' and stops before the arrow.
                    // Without an arrow, ssb is ' Walk  ' (7 chars), and the end index 6 covers all
                    // but the last space.
                    if (t.contains("\u2192")) {
                        ssb.setSpan(rs, 0, t.indexOf("\u2192") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        ssb.setSpan(rs, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    transportModeTextView.setText(ssb);

                } else {
                    // Short name, a space, an arrow and the destination; for example, short name
                    // 'T1' and destination 'Central' give 'T1 →Central'.
                    String t = partialRoute.getMeansOfTransport().getShortname() + " " + "\u2192" + partialRoute.getMeansOfTransport().getDestination();
                    // Removes these phrases wherever they appear, which includes the destination
                    // part.
                    t = t.replace("Metropolitan Bus", "").replace("Metropolitan Train", "").replace("Metropolitan Tram", "");
                    SpannableStringBuilder ssb = new SpannableStringBuilder();

                    ssb.append("").append(t).append(" ");
                    RoundedBackgroundSpan rs = new RoundedBackgroundSpan(Color.BLACK);

                    // Pill colour by mot type: 0, 1 and 2 share the blue used for stop names, 4
                    // gets green, and 5, 6, 7 and 10 get orange. Types with no case, such as 3 and
                    // 9, keep black.
                    switch (partialRoute.getMeansOfTransport().getMotType()) {
                        case "0":
                        case "1":
                        case "2":
                            rs = new RoundedBackgroundSpan(Color.argb(255, 0, 153, 204));
                            break;
                        case "4":
                            rs = new RoundedBackgroundSpan(Color.argb(255, 102, 153, 0));
                            break;
                        case "5":
                        case "6":
                        case "7":
                        case "10":
                            rs = new RoundedBackgroundSpan(Color.argb(255, 210, 105, 30));
                            break;
                    }

                    // t starts at index 0 of ssb, so the arrow's index in t is also its index in
                    // ssb. The pill covers the short name and the space before the arrow, which is
                    // 3 chars for 'T1 →Central'. The arrow and destination are drawn without a
                    // pill.
                    ssb.setSpan(rs, 0, t.indexOf("\u2192"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    transportModeTextView.setText(ssb);
                }
    }
    /**
     * Returns the time from now until the given departure as a whole number of minutes. The result
     * is positive while the departure is ahead, zero in the same minute and negative once it has
     * passed.
     */
    private Duration getTimeToDepart(DtTime time) {
        // The six-argument constructor sets seconds and milliseconds to zero and uses the default
        // time zone. The DtTime fields are passed as year, month-of-year, day, hour and minute.
        DateTime t1 = new DateTime(time.getYear(), time.getMonth(), time.getDate(), time.getHourOfDay(), time.getMinute(), 0);
        DateTime t2 = new DateTime();
        // Rebuilding t2 drops its seconds and milliseconds. Without this, a departure at 10:45
        // seen at 10:44:30 would be 30 s away, which getStandardMinutes reports as 0 and so shows
        // 'Departing NOW'. With it, the result is 1 minute.
        t2 = new DateTime(t2.getYear(), t2.getMonthOfYear(), t2.getDayOfMonth(), t2.getHourOfDay(), t2.getMinuteOfHour(), 0);

        // Duration(start, end) measures end minus start, so a departure later than now gives a
        // positive duration.
        return new Duration(t2, t1);
    }

     /**
      * Returns getNameWithPlace unless it is null or only whitespace, and getName otherwise.
      */
     private String getName(Point point) {
        // Used for each leg's stop names. The summary code in getView applies the same rule inline
        // and also strips 'Railway '.
        if (point.getNameWithPlace() != null && point.getNameWithPlace().trim().length() > 0) {
            return point.getNameWithPlace();
        } else {
            return point.getName();
        }
    }


}
