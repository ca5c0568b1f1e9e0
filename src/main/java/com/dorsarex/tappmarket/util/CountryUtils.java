/*
 * Maps a two-letter country code to simple checks and to the string and drawable resources shown
 * for it, with Indonesia as the fallback when there is no user.
 */
package com.dorsarex.tappmarket.util;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.user.User;

public class CountryUtils {
  private static String defaultCountryCode() {
    return "ID";
  }

  public static String getCountryCode(User user) {
    // Only a null user gets the default; a user whose country is null passes that null on.
    return user == null ? defaultCountryCode() : user.country;
  }

  public static boolean isIndonesia(String countryCode) {
    return "ID".equalsIgnoreCase(countryCode);
  }

  public static boolean isPhilippines(String countryCode) {
    return "PH".equalsIgnoreCase(countryCode);
  }

  public static boolean isVietnam(String countryCode) {
    return "VN".equalsIgnoreCase(countryCode);
  }

  public static int getCountryNameRes(String countryCode) {
    // The switch matches exactly, so a lower-case code such as "id" falls to the default even
    // though isIndonesia accepts it. A null code throws NullPointerException.
    switch (countryCode) {
      case "ID":
        return R.string.country_name_indonesia;
      case "PH":
        return R.string.country_name_philippines;
      case "VN":
        return R.string.country_name_vietnam;
      case "TH":
        return R.string.country_name_thailand;
      default:
        return R.string.tapp;
    }
  }

  public static int getCountryFlagRes(String countryCode) {
    switch (countryCode) {
      case "ID":
        return R.drawable.ic_flag_id;
      case "PH":
        return R.drawable.ic_flag_ph;
      case "VN":
        return R.drawable.ic_flag_vn;
      case "TH":
        return R.drawable.ic_flag_th;
      default:
        return R.mipmap.ic_launcher;
    }
  }
}
