/*
 * Lists opening hours as one inflated row per day and time range, each showing the day name and a
 * "from-to" time span. Schedule rows are split into per-day OpeningTimeEntry items in a sorted
 * set. After every addition, all child views are removed and rebuilt from that set, so the
 * displayed rows always match the set's order. clear empties both the set and the views.
 */
package com.dorsarex.tappmarket.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.locationAnnouncement.OpeningTimeEntry;
import com.dorsarex.tappmarket.models.DayOfWeek;
import com.dorsarex.tappmarket.models.location.OpeningTimeLimit;
import com.dorsarex.tappmarket.models.location.OpeningTimesSchedule;
import com.dorsarex.tappmarket.util.TimeFormatter;

import java.util.Collection;
import java.util.TreeSet;

public class OpeningTimesView extends LinearLayout {

    /**
     * A TreeSet keeps the entries in their natural order, so days display sorted no matter the
     * insertion order. An entry that compares equal to an existing one is kept only once.
     */
    private final TreeSet<OpeningTimeEntry> timeSlots = new TreeSet<>();

    public OpeningTimesView(final Context context) {
        super(context);
    }

    public OpeningTimesView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(LinearLayout.VERTICAL);
    }

    @SuppressLint("SetTextI18n")
    private void addRowViews(){
        for(OpeningTimeEntry entry : timeSlots){

            final TextView dayOfWeek, closingTime;
            final View row;

            row = inflate(getContext(), R.layout.layout_opening_times_row, null);
            dayOfWeek = (TextView)row.findViewById(R.id.dayOfWeek);
            dayOfWeek.setText(entry.day.getStringId());
            final String from = TimeFormatter.format(OpeningTimeLimit.toDate(entry.from));
            final String to   = TimeFormatter.format(OpeningTimeLimit.toDate(entry.to));
            closingTime = (TextView)row.findViewById(R.id.closingTime);
            // For example, the limits for 09:00 and 17:00 become "09:00-17:00", with the exact
            // look set by TimeFormatter.
            closingTime.setText(from + "-" + to);
            addView(row);
        }
    }

    public void clear(){
        timeSlots.clear();
        removeAllViews();
    }

    /**
     * A row covering three days adds three entries that share the same time range. All views are
     * then rebuilt, because a new entry may sort between rows that are already shown.
     */
    public void addRow(final OpeningTimesSchedule.Row row){

        for(final String    day : row.getDays()){
            final DayOfWeek dayOfWeek;
            dayOfWeek = DayOfWeek.getDayOfWeek(day);
            timeSlots.add(new OpeningTimeEntry(dayOfWeek,
                    row.getTimeFrom(), row.getTimeTo()));
        }
        removeAllViews();
        addRowViews();
    }

    /**
     * Each row triggers its own full rebuild of the views, so the last rebuild reflects the whole
     * collection.
     */
    public void addRows(final Collection<OpeningTimesSchedule.Row> col){
        for(final OpeningTimesSchedule.Row row: col){
            addRow(row);
        }
    }

}
