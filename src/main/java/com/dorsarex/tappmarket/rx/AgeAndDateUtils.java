/*
 * Offers helpers for ages and calendar dates, all working from the device clock in the default
 * time zone: age from a birth date, a time of day today, parsing of yyyy-MM-dd text, an age-range
 * check, and a same-day comparison. ageOf feeds a Date's year, month and day into ageInYears, so
 * both follow the same birthday rule.
 */
package com.dorsarex.tappmarket.rx;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AgeAndDateUtils {

    /**
     * Month is zero-based, as from Calendar.MONTH. Example: born 2000, month 5, day 10, and today
     * is month 5, day 9 of 2024, which gives 23.
     */
    public static int ageInYears(int year, int month, int day) {
        Calendar now = Calendar.getInstance();
        int currentDay = now.get(Calendar.DAY_OF_MONTH);
        int currentMonth = now.get(Calendar.MONTH);
        // now.YEAR reads the static Calendar.YEAR constant through the instance, so it is the same
        // field the other lookups use.
        int currentYear = now.get(now.YEAR);
        // Example: born in month 7 while the current month is 5 subtracts one year. Same month
        // with the current day equal to the birth day subtracts nothing, so the birthday itself
        // already counts.
        int years = currentYear - year;
        // Subtract a year when this year's birthday has not yet come.
        if ((month == currentMonth && currentDay < day) || currentMonth < month) {
            years--;
        }
        // A birth date in the future yields 0 rather than a negative age.
        if (years < 0) {
            years = 0;
        }
        return years;
    }

    public static Date timeOfDay(int hour, int minute) {
        // Seconds and milliseconds keep the current time's values; only the hour and minute are
        // replaced.
        Calendar now = Calendar.getInstance();
        // Calendar is lenient by default, so out-of-range values roll over; hour 24 gives midnight
        // at the start of tomorrow.
        now.set(Calendar.HOUR_OF_DAY, hour);
        now.set(Calendar.MINUTE, minute);
        return now.getTime();
    }

    public static Date parseDate(String date) {
        // A new format per call avoids sharing a SimpleDateFormat, which is not thread-safe,
        // between threads. It is lenient by default, so "2024-13-01" parses as January of the next
        // year, and parsed dates are local midnight.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null;
        try {
            // Returns null when the text does not match yyyy-MM-dd.
            startDate = df.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startDate;
    }

    /**
     * Both ends are inclusive, so 18 and 65 are in range.
     */
    public static boolean isInAgeRange(int age) {
        return (age >= 18 && age <= 65);
    }

    public static boolean isSameDay(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Both the day of year and the year must match in the default time zone; the same day of
        // year one year ago is not the same day.
        return now.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) &&
                now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR);
    }

    public static int ageOf(Date dob) {
        // A missing birth date counts as age 0.
        if (dob == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dob);
        // The month comes from Calendar.MONTH, which is already zero-based as ageInYears expects.
        return ageInYears(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
