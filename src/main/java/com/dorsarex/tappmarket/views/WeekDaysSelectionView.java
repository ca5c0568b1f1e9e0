/*
 * Shows seven day toggles inflated from the week layout and converts between days and view ids
 * through two mirrored maps. Callers can disable a set of days, which also unchecks them,
 * re-enable every day, and read back which days are checked. Both maps must hold the same seven
 * pairs for the two lookups to agree.
 */
package com.dorsarex.tappmarket.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.DayOfWeek;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WeekDaysSelectionView extends FrameLayout {
    private final HashMap<DayOfWeek, Integer> dayToIdMap = new HashMap<DayOfWeek, Integer>() {{
        put(DayOfWeek.MONDAY, R.id.monday);
        put(DayOfWeek.TUESDAY, R.id.tuesday);
        put(DayOfWeek.WEDNESDAY, R.id.wednesday);
        put(DayOfWeek.THURSDAY, R.id.thursday);
        put(DayOfWeek.FRIDAY, R.id.friday);
        put(DayOfWeek.SATURDAY, R.id.saturday);
        put(DayOfWeek.SUNDAY, R.id.sunday);
    }};

    /**
     * Silences Android lint's suggestion to use a SparseArray for integer keys.
     */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, DayOfWeek> idToDayMap = new HashMap<Integer, DayOfWeek>() {{
        put(R.id.monday, DayOfWeek.MONDAY);
        put(R.id.tuesday, DayOfWeek.TUESDAY);
        put(R.id.wednesday, DayOfWeek.WEDNESDAY);
        put(R.id.thursday, DayOfWeek.THURSDAY);
        put(R.id.friday, DayOfWeek.FRIDAY);
        put(R.id.saturday, DayOfWeek.SATURDAY);
        put(R.id.sunday, DayOfWeek.SUNDAY);
    }};


    public WeekDaysSelectionView(final Context context) {
        super(context);
        inflate(context, R.layout.week, this);
    }

    public WeekDaysSelectionView(final Context context,
                                 final AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.week, this);
    }

    private int getDayViewId(final DayOfWeek day) {
        // Unboxes the map value, so the day must be one of the seven mapped; an unmapped day
        // throws a NullPointerException.
        return dayToIdMap.get(day);
    }

    private DayOfWeek getDayOfWeekForId(final int id) {
        return idToDayMap.get(id);
    }

    private boolean isDayChecked(final View dayView) {
        // Views with these ids must be ToggleButtons, or the cast fails.
        return ((ToggleButton) dayView).isChecked();
    }

    public void enableAllDays() {
        for (final int viewId : idToDayMap.keySet()) {
            // Only the enabled state changes; checked states stay as they are.
            findViewById(viewId).setEnabled(true);
        }
    }

    public void disableDays(final List<DayOfWeek> days) {
        for (final DayOfWeek day : days) {
            final ToggleButton view = (ToggleButton) findViewById(getDayViewId(day));
            view.setEnabled(false);
            // Unchecking here keeps disabled days out of getCheckedDaysOfWeek.
            view.setChecked(false);
        }
    }

    public final List<DayOfWeek> getCheckedDaysOfWeek() {
        final ArrayList<DayOfWeek> checkedDays = new ArrayList<>();
        // The result follows HashMap key order, which need not match calendar order.
        for (final Integer viewId : idToDayMap.keySet()) {
            final View view = findViewById(viewId);
            if (isDayChecked(view)) {
                checkedDays.add(getDayOfWeekForId(view.getId()));
            }
        }
        return checkedDays;
    }
}
