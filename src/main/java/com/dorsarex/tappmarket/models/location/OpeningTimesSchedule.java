/*
 * Location schedule made of rows, each giving a from time and a to time for a list of
 * server-format day strings. buildOpeningScheduleString expands the rows into one OpeningTimeEntry
 * per day, sorts them and renders at most two lines. getTodayUntilCloseTime finds the first row
 * listing today and returns its closing time today or, once that time has passed, tomorrow.
 * Equality and hashing add the row list to LocationSchedule's type check and ignore remainingTime
 * and nextSchedule.
 */
package com.dorsarex.tappmarket.models.location;

import android.content.Context;

import com.dorsarex.tappmarket.locationAnnouncement.OpeningTimeEntry;
import com.dorsarex.tappmarket.locationAnnouncement.models.NextSchedule;
import com.dorsarex.tappmarket.models.DayOfWeek;
import com.dorsarex.tappmarket.util.TimeFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class OpeningTimesSchedule extends LocationSchedule implements Serializable {
    /**
     * TYPE is passed to the parent, so every instance of this class shares the same type string,
     * and instances compare on their rows.
     */
    public static final String TYPE = "opening-times";
    public final List<Row> rows;
    public final NextSchedule nextSchedule;

    public OpeningTimesSchedule(List<Row> openingTimes, long remainingTime, NextSchedule nextSchedule) {
        super(TYPE, remainingTime);
        this.rows = openingTimes;
        this.nextSchedule = nextSchedule;
    }

    /**
     * Maps each day to its server string in input order, keeping duplicates; an empty list gives
     * an empty list.
     */
    public static List<String> convertDaysListToStringRepresentation(List<DayOfWeek> daysOfTheWeek){
        final ArrayList<String> daysString = new ArrayList<>();
        for (final DayOfWeek day : daysOfTheWeek) {
            daysString.add(day.getServerRepresentation());
        }
        return daysString;
    }

    /**
     * Formats one entry as the day's string resource padded to three characters, then "from - to",
     * with the end time left-aligned in seven characters. This padding makes lines built from
     * short day names line up.
     */
    private String getString(final Context context, final OpeningTimeEntry entry) {
        final String dayRepresentation = context.getString(entry.day.getStringId());
        final Date date = OpeningTimeLimit.toDate(entry.from);
        final String timeFrom = TimeFormatter.formatTime(date);
        final Date to = OpeningTimeLimit.toDate(entry.to);
        final String timeTo = TimeFormatter.formatTime(to);
        // SUN: HH:mm - HH:mm
        return String.format("%-3s: %s - %-7s",
                dayRepresentation,
                timeFrom,
                timeTo);
    }

    /**
     * Every day of every row becomes its own entry before sorting, so a row listing three days
     * gives three entries. After sorting by OpeningTimeEntry's ordering, only the first two
     * entries are kept, and a trailing "..." shows that more existed; for example, five entries
     * yield two lines ending in "...". With no rows, the switch matches no case and the result is
     * an empty string.
     */
    public String buildOpeningScheduleString(final Context context) {
        final List<OpeningTimeEntry> openingTimeEntryList = new ArrayList<>();
        for (Row openingTime : rows) {
            for (String day : openingTime.getDays()) {
                final DayOfWeek dayOfWeek = DayOfWeek.getDayOfWeek(day);
                openingTimeEntryList.add(new OpeningTimeEntry(dayOfWeek, openingTime.getTimeFrom(), openingTime.getTimeTo()));
            }
        }
        Collections.sort(openingTimeEntryList);

        final int maxDisplayLines = 2;
        boolean hasMoreDaysLeft = false;
        if (openingTimeEntryList.size() > maxDisplayLines) {
            // Clearing the subList view removes the extra entries from the backing list itself.
            openingTimeEntryList.subList(maxDisplayLines, openingTimeEntryList.size()).clear();
            hasMoreDaysLeft = true;
        }
        String result = "";
        switch (openingTimeEntryList.size()) {
            // A local variable can serve as a case label here because it is final and initialized
            // with a constant.
            case maxDisplayLines:
                result += getString(context, openingTimeEntryList.get(0)) + "\n";
                result += getString(context, openingTimeEntryList.get(1));

                if (hasMoreDaysLeft) {
                    result = result + "...";
                }

                break;
            case 1:
                result += getString(context, openingTimeEntryList.get(0));
                break;
        }
        return result;
    }

    @Override
    public boolean shouldTrackLocationNow() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        OpeningTimesSchedule that = (OpeningTimesSchedule) o;

        return rows.equals(that.rows);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + rows.hashCode();
        return result;
    }

    @Override
    public Date getTodayUntilCloseTime() {
        final Row todayRow = getTodayRow();

        if (todayRow != null) {
            final OpeningTimeLimit timeTo = todayRow.timeTo;
            // Seconds and milliseconds keep their current values, so the returned time carries
            // them over from now.
            final Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, timeTo.hour);
            today.set(Calendar.MINUTE, timeTo.minute);

            final Calendar now = Calendar.getInstance();

            if (now.getTimeInMillis() < today.getTimeInMillis()) {
                return today.getTime();
            } else {
                // closing time has already passed today, use the same time tomorrow
                today.add(Calendar.DAY_OF_WEEK, 1);
                return today.getTime();
            }
        } else {
            // no opening times for today
            return null;
        }
    }

    /**
     * Returns the days in row order, without sorting or removing duplicates; a day string that
     * DayOfWeek does not recognize is converted however getDayOfWeek handles it.
     */
    public List<DayOfWeek> getDayOfWeekList() {
        List<DayOfWeek> dayOfWeekList = new ArrayList<>();
        for (Row schedule : rows) {
            for (String day : schedule.getDays()) {
                final DayOfWeek dayOfWeek = DayOfWeek.getDayOfWeek(day);
                dayOfWeekList.add(dayOfWeek);
            }
        }
        return dayOfWeekList;
    }

    /**
     * Converts Calendar's day-of-week number to the server day string and returns the first row
     * whose days contain it, or null if none does. If several rows list the same day, the later
     * ones are ignored.
     */
    private Row getTodayRow() {
        final Calendar today = Calendar.getInstance();
        final String todayOfTheWeek = DayOfWeek.getServerRepresentation(today.get(Calendar.DAY_OF_WEEK));
        Row todayRow = null;
        for (Row row : rows) {
            if (row.days.contains(todayOfTheWeek)) {
                todayRow = row;
                break;
            }
        }
        return todayRow;
    }

    /**
     * A row keeps its days as raw server strings. Equality compares both limits and the day list,
     * including its order.
     */
    public static class Row implements Serializable {
        private final OpeningTimeLimit timeFrom;
        private final OpeningTimeLimit timeTo;
        private final List<String> days;

        public Row(OpeningTimeLimit timeFrom, OpeningTimeLimit timeTo, List<String> days) {
            this.timeFrom = timeFrom;
            this.timeTo = timeTo;
            this.days = days;
        }

        public List<String> getDays() {
            return days;
        }

        public OpeningTimeLimit getTimeFrom() {
            return timeFrom;
        }

        public OpeningTimeLimit getTimeTo() {
            return timeTo;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Row row = (Row) o;

            if (!timeFrom.equals(row.timeFrom)) return false;
            if (!timeTo.equals(row.timeTo)) return false;
            return days.equals(row.days);

        }

        @Override
        public int hashCode() {
            int result = timeFrom.hashCode();
            result = 31 * result + timeTo.hashCode();
            result = 31 * result + days.hashCode();
            return result;
        }
    }
}
