/*
 * Holds the app's date conversions in three styles: shared SimpleDateFormat constants, getters
 * that return a new format, and String helpers that build a fresh format or call Android's
 * DateUtils on every call. The API format uses UTC and US symbols, so wire strings do not depend
 * on the device, while display formats follow the default locale and time zone. timeFormat is the
 * same object as DISPLAY_FORMAT, so changing the pattern or zone of one changes the other. Some
 * helpers are aliases: format equals formatTime, and formatDate(Date) equals
 * formatDisplayDate(Date).
 */
package com.dorsarex.tappmarket.util;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's date and time formats: the wire format of the API and the formats shown to the user.
 * The shared format fields are SimpleDateFormats, which are not thread-safe, so they are meant for
 * the main thread; the getters build a new format on each call.
 */
public final class TimeFormatter {

    /**
     * Dates travel as ISO 8601 strings with milliseconds and zone, e.g. 2017-05-01T10:00:00.000Z.
     */
    private static final String API_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

    /** Date shown to the user, e.g. 01 May 2017. */
    public static final SimpleDateFormat DisplayDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());

    /** Date with the day name, e.g. Mon, 01 May 2017. */
    public static final SimpleDateFormat DISPLAY_FORMAT = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault());

    /** Date typed into date fields, e.g. 01/05/2017. */
    public static final SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    /** Travel date on a one-way bus ticket's first line, with the day name, e.g. Mon, 01 May 2017. */
    public static final SimpleDateFormat timeFormat = DISPLAY_FORMAT;

    /**
     * Twelve-hour time with the default locale's AM/PM marker, for example 02:05 PM.
     */
    public static final SimpleDateFormat timeFormat12 = new SimpleDateFormat("hh:mm a", Locale.getDefault());

    /**
     * Twenty-four-hour time, for example 14:05. Like the other shared constants, it captures the
     * default locale when the class loads, so a later change of device locale is not reflected.
     */
    public static final SimpleDateFormat timeFormat24 = new SimpleDateFormat("HH:mm", Locale.getDefault());

    private TimeFormatter() {
    }

    /**
     * The API's date format, in UTC.
     */
    public static DateFormat getFormat() {
        // Locale.US fixes digits and symbols regardless of the device language, so the API always
        // gets ASCII digits.
        SimpleDateFormat format = new SimpleDateFormat(API_FORMAT, Locale.US);
        // In UTC the XXX zone field formats as Z. When parsing, the offset written in the text
        // decides the instant.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static DateFormat getDateFormat() {
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    }

    public static DateFormat getDateTimeFormat() {
        return new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault());
    }

    public static DateFormat displayDateFormat() {
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    }

    /**
     * Parses text in the given format; text that does not match gives null.
     */
    public static Date parse(String text, DateFormat format) {
        // Null text returns null without calling the format. Only ParseException is caught.
        // DateFormat.parse(String) needs only a leading match, so text with extra trailing
        // characters still parses.
        if (text == null) {
            return null;
        }
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String format(Date time) {
        return formatTime(time);
    }

    /**
     * Time of day, e.g. 14:05.
     */
    public static String formatTime(Date time) {
        // A new format on every call can be used from any thread, unlike the shared constants.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time);
    }

    /**
     * Date and time in the device's own date and time style (12 or 24 hours).
     */
    public static String formatTime(Context context, Date time) {
        // The context lets DateUtils pick 12- or 24-hour time from the device setting.
        return DateUtils.formatDateTime(context, time.getTime(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR);
    }

    public static String formatDate(Date date) {
        return displayDateFormat().format(date);
    }

    public static String formatDate(long timestamp) {
        return formatDate(new Date(timestamp));
    }

    /**
     * Shares its name with the DisplayDateFormat field, which Java allows because fields and
     * methods have separate namespaces. The result is the same as formatDate(long).
     */
    public static String DisplayDateFormat(long timestamp) {
        return formatDate(new Date(timestamp));
    }

    public static String formatDisplayDate(Date date) {
        return displayDateFormat().format(date);
    }

    /**
     * Date and time in the device's style: the time alone for today, with the date otherwise.
     */
    public static String formatDisplayDate(Context context, Date date) {
        // For example, a timestamp from this morning shows only the time, while one from yesterday
        // adds the date.
        int flags = DateUtils.FORMAT_SHOW_TIME;
        if (!DateUtils.isToday(date.getTime())) {
            flags |= DateUtils.FORMAT_SHOW_DATE;
        }
        return DateUtils.formatDateTime(context, date.getTime(), flags);
    }

    /**
     * Message time: the time alone for today, the date otherwise.
     */
    public static String displayDateFormat(Context context, long timestamp) {
        if (DateUtils.isToday(timestamp)) {
            return DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_SHOW_TIME);
        }
        // Messages not from today show the date with an abbreviated month name instead of the
        // time.
        return DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH);
    }

    public static String formatYear(Date date) {
        return new SimpleDateFormat("yyyy", Locale.getDefault()).format(date);
    }

    public static String formatDayOfMonth(Date date) {
        return new SimpleDateFormat("d", Locale.getDefault()).format(date);
    }

    public static String formatMonthName(Date date) {
        return new SimpleDateFormat("MMMM", Locale.getDefault()).format(date);
    }

    public static String formatDayName(Date date) {
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(date);
    }

    /**
     * Header of a day in a message list: "Today", "Yesterday" or the date.
     */
    public static String formatDateLabel(long timestamp) {
        // DAY_IN_MILLIS as the minimum resolution makes DateUtils count the span from now in days,
        // never in hours or minutes, in the device language.
        return DateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString();
    }

    /**
     * Line under the day header: the day name and the date, e.g. Monday, 01 May 2017.
     */
    public static String formatDateSubtitle(long timestamp) {
        // Builds a new format on each call, using the full day name and the default locale.
        return new SimpleDateFormat("EEEE, dd MMM yyyy", Locale.getDefault()).format(new Date(timestamp));
    }
}
