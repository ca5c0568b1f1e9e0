/*
 * A serializable calendar date of year, month and day with no time of day, kept in Calendar's
 * convention of months 0-11. It converts to and from a Bundle under fixed keys, a java.util.Date
 * built through the default Calendar, and "yyyy-MM-dd" text. So parse("2020-03-05") holds month 2,
 * and format2 writes it back as 03.
 */
package com.dorsarex.tappmarket.util;

import android.os.Bundle;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SimpleDate implements Serializable {
  // --------------------------------------------------------------------------
  // region // MEMBER VARIABLES                                                //
  // --------------------------------------------------------------------------

  private int day; // 1-31
  private int month; // 0-11
  private int year;

  // endregion

  // --------------------------------------------------------------------------
  // region // CONSTRUCTOR                                                     //
  // --------------------------------------------------------------------------

  public SimpleDate(int year, int month, int day) {
    this.year = year;
    this.month = month;
    this.day = day;
  }

  public static SimpleDate fromBundle(Bundle bundle) {
    // getInt returns 0 for a missing key, so an empty Bundle gives year 0, January, day 0.
    int year = bundle.getInt("year");
    int monthOfYear = bundle.getInt("monthOfYear");
    int dayOfMonth = bundle.getInt("dayOfMonth");
    return new SimpleDate(year, monthOfYear, dayOfMonth);
  }

  public static SimpleDate parse(String date) {
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    Date resultdate;
    SimpleDate simpleDate = null;
    try {
      // SimpleDateFormat is lenient by default, so an out-of-range month such as 2020-13-01 parses
      // as 1 January 2021 instead of failing.
      resultdate = df.parse(date);
      simpleDate = SimpleDate.fromDate(resultdate);
    } catch (ParseException e) {
      // Unparseable text is printed and null is returned, so callers must handle a null result.
      e.printStackTrace();
    }
    return simpleDate;
  }

  public static SimpleDate fromDate(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    return new SimpleDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH));
  }

  // endregion

  // --------------------------------------------------------------------------
  // region // PROPERTIES                                                     //
  // --------------------------------------------------------------------------

  public int getYear() {
    return year;
  }

  public int getMonth() {
    return month;
  }

  public int getDay() {
    return day;
  }

  // endregion

  // --------------------------------------------------------------------------
  // region // PERFORMED TASKS                                                //
  // --------------------------------------------------------------------------

  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt("year", getYear());
    bundle.putInt("monthOfYear", getMonth());
    bundle.putInt("dayOfMonth", getDay());
    return bundle;
  }

  public Date toDate() {
    Calendar calendar = java.util.Calendar.getInstance();
    // set changes only the date fields; hour, minute, second and millisecond keep the current time
    // from getInstance. Calendar is lenient, so day 0 rolls back, e.g. (2020, 0, 0) becomes 31
    // December 2019.
    calendar.set(getYear(), getMonth(), getDay());
    return calendar.getTime();
  }

  public String format2() {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    String dateString = simpleDateFormat.format(this.toDate());
    return dateString;
  }
  // endregion
}
