/*
 * A seven-column RecyclerView grid that shows one month of days through a MonthAdapter and handles
 * taps on them. setUp must run first: it creates the range and minimum-date calendars, stores
 * mode, type, colors and listener, and builds the adapter, which setRange and onIndexSelected both
 * rely on. A tapped day number is checked against today, the minimum date and the current range.
 * It then either reports a rejection to the listener or moves one end of the range, refreshes the
 * adapter and reports the new range.
 */
package com.dorsarex.tappmarket.ui.calendarView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.dorsarex.tappmarket.balanceTrail.BalanceTrailUtilsKt;
import com.dorsarex.tappmarket.ui.SelectionCallback;
import com.dorsarex.tappmarket.ui.calendarView.model.CalendarDayColorScheme;
import com.dorsarex.tappmarket.ui.calendarView.model.DateType;
import com.dorsarex.tappmarket.ui.calendarView.model.PickerMode;

import java.util.Calendar;
import java.util.Date;

public final class MonthView extends RecyclerView implements SelectionCallback {

    private Calendar displayedMonth = Calendar.getInstance();
    /**
     * Today at midnight, fixed when the view is constructed and not refreshed afterwards.
     */
    private final Calendar today;
    private Calendar rangeStartDate;
    private Calendar rangeEndDate;
    private Calendar minStartDate;
    private PickerMode pickerMode;
    private DateType dateType;
    private CalendarDayColorScheme colorScheme;
    private MonthAdapter monthAdapter;
    private Listener listener;

    /**
     * Reports rejected taps and each accepted range change; every listener call is skipped when no
     * listener was given.
     */
    public interface Listener {
        void onPastDateSelected(Date selectedDate);

        void onFutureDateSelected(Date futureDate);

        void onBeforeMinDateSelected(final Date minDate, final Date beforeMinDate);

        void onRangeChanged(Date startDate, Date endDate);

        void onInvalidRange();
    }

    public MonthView(Context context) {
        super(context);
        today = Calendar.getInstance();
        BalanceTrailUtilsKt.clearTime(today);
        // Until setUp is called the view defaults to range mode with a single-date type.
        pickerMode = new PickerMode.RangeMode();
        dateType = new DateType.SingleDate();
        setOverScrollMode(OVER_SCROLL_NEVER);
        setupGrid();
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        today = Calendar.getInstance();
        BalanceTrailUtilsKt.clearTime(today);
        pickerMode = new PickerMode.RangeMode();
        dateType = new DateType.SingleDate();
        setOverScrollMode(OVER_SCROLL_NEVER);
        setupGrid();
    }

    public MonthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        today = Calendar.getInstance();
        BalanceTrailUtilsKt.clearTime(today);
        pickerMode = new PickerMode.RangeMode();
        dateType = new DateType.SingleDate();
        setOverScrollMode(OVER_SCROLL_NEVER);
        setupGrid();
    }

    /**
     * Setup the grid layout manager.
     */
    private void setupGrid() {
        setLayoutManager(new GridLayoutManager(getContext(), 7));
        setHasFixedSize(true);
    }

    /**
     * Set the calendar to use for this month view/date range view
     */
    private void setCalendar(Calendar calendar) {
        // A new adapter is built on each call and reads colorScheme, minStartDate, pickerMode and
        // dateType as they stand at that moment. The range calendars must already exist.
        displayedMonth = calendar;

        monthAdapter = new MonthAdapter(displayedMonth.getTimeInMillis(), colorScheme, minStartDate.getTime(),
                pickerMode, dateType);
        monthAdapter.setRange(rangeStartDate.getTime(), rangeEndDate.getTime());
        monthAdapter.setListener(this);
        setAdapter(monthAdapter);
    }

    /**
     * Copies both dates into the existing calendars, cuts them to midnight and redraws; those
     * calendars exist only after setUp.
     */
    public void setRange(Date startDate, Date endDate) {
        rangeStartDate.setTime(startDate);
        BalanceTrailUtilsKt.clearTime(rangeStartDate);
        rangeEndDate.setTime(endDate);
        BalanceTrailUtilsKt.clearTime(rangeEndDate);
        monthAdapter.setRange(rangeStartDate.getTime(), rangeEndDate.getTime());
        monthAdapter.notifyDataSetChanged();
    }

    public void setUp(Date displayedMonthStart, Date minimumStartDate, Date startDate, Date endDate, PickerMode pickerMode,
                      DateType dateType, CalendarDayColorScheme dayColorScheme, Listener listener) {
        rangeStartDate = Calendar.getInstance();
        rangeStartDate.setTime(startDate);
        BalanceTrailUtilsKt.clearTime(rangeStartDate);
        rangeEndDate = Calendar.getInstance();
        rangeEndDate.setTime(endDate);
        BalanceTrailUtilsKt.clearTime(rangeEndDate);
        minStartDate = Calendar.getInstance();
        // A null minimum falls back to the epoch, 1 January 1970, so practically no date counts as
        // before it.
        minStartDate.setTime(minimumStartDate == null ? new Date(0L) : minimumStartDate);
        BalanceTrailUtilsKt.clearTime(minStartDate);
        this.listener = listener;
        this.pickerMode = pickerMode;
        this.dateType = dateType;
        this.colorScheme = dayColorScheme;

        Calendar displayMonth = Calendar.getInstance();
        displayMonth.setTime(displayedMonthStart);
        setCalendar(displayMonth);
        // setCalendar has already given the adapter this range; this repeats it and forces a
        // redraw.
        monthAdapter.setRange(rangeStartDate.getTime(), rangeEndDate.getTime());
        monthAdapter.notifyDataSetChanged();
    }

    @Override
    public void onIndexSelected(int index) {
        Calendar selectedDateCandidate = Calendar.getInstance();
        selectedDateCandidate.setTimeInMillis(displayedMonth.getTimeInMillis());
        // The index is taken as a day of the displayed month, at midnight.
        selectedDateCandidate.set(Calendar.DAY_OF_MONTH, index);
        BalanceTrailUtilsKt.clearTime(selectedDateCandidate);
        // Single mode rejects days before the minimum first, then days after today; range mode
        // rejects days before today. The future and past callbacks receive the current time rather
        // than the tapped day.
        if (pickerMode instanceof PickerMode.SingleMode) {
            if (selectedDateCandidate.before(minStartDate)) {
                Listener l = listener;
                if (l != null) {
                    l.onBeforeMinDateSelected(minStartDate.getTime(), selectedDateCandidate.getTime());
                }
                return;
            }
            if (selectedDateCandidate.after(today)) {
                Listener l = listener;
                if (l != null) {
                    l.onFutureDateSelected(new Date());
                }
                return; //disallow selection
            }
        } else if (pickerMode instanceof PickerMode.RangeMode
                && selectedDateCandidate.before(today)) {
            Listener l = listener;
            if (l != null) l.onPastDateSelected(new Date());
            return; //disallow selection
        }
        // A RangeDate tap moves the end and is rejected if it falls before the current start; a
        // SingleDate tap moves the start.
        if (dateType instanceof DateType.RangeDate) {
            if (selectedDateCandidate.before(rangeStartDate)) {
                Listener l = listener;
                if (l != null) l.onInvalidRange();
                return; //disallow selection
            }
        } else if (dateType instanceof DateType.SingleDate) {
            // Example: the end is on the 8th and the 10th is tapped, so the end moves to the 15th.
            // In single mode with today being the 12th, it becomes the 12th instead.
            if (selectedDateCandidate.after(rangeEndDate)) {
                //bump the until date to something that keeps the range valid
                Calendar bumpedDate = Calendar.getInstance();
                bumpedDate.setTime(selectedDateCandidate.getTime());
                bumpedDate.add(Calendar.DAY_OF_YEAR, 5);
                BalanceTrailUtilsKt.clearTime(bumpedDate);

                // If the bumped date is after today, we set it to today
                if (pickerMode instanceof PickerMode.SingleMode && bumpedDate.after(today)) {
                    rangeEndDate.setTimeInMillis(today.getTimeInMillis());
                    BalanceTrailUtilsKt.clearTime(rangeEndDate);
                    // otherwise, use the bumped date
                } else {
                    rangeEndDate.setTimeInMillis(bumpedDate.getTimeInMillis());
                    BalanceTrailUtilsKt.clearTime(rangeEndDate);
                }
            }
        }
        if (dateType instanceof DateType.SingleDate) {
            // The tapped calendar object itself becomes the range end point, replacing the earlier
            // instance.
            rangeStartDate = selectedDateCandidate;
        } else if (dateType instanceof DateType.RangeDate) {
            rangeEndDate = selectedDateCandidate;
        }
        // The adapter is updated before the listener hears of the change.
        monthAdapter.setRange(rangeStartDate.getTime(), rangeEndDate.getTime());
        monthAdapter.notifyDataSetChanged();

        Listener l = listener;

        if (null != l) {
            l.onRangeChanged(rangeStartDate.getTime(), rangeEndDate.getTime());
        }
    }

    static public final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {

        }
    }
}
