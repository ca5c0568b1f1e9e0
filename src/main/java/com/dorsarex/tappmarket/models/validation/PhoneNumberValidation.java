/*
 * Checks and normalizes phone numbers for the supported countries. normalizedPhoneNumber strips
 * separators, then rewrites the number into a form without "+" that starts with the two-digit
 * prefix from prefixOfCountry.
 */
package com.dorsarex.tappmarket.models.validation;

import com.dorsarex.tappmarket.util.StringUtils;

import java.util.regex.Pattern;

public class PhoneNumberValidation {

  public static boolean isValidPhoneNumber(String phoneNumber) {
    if (phoneNumber == null)  {
      return false;
    } else {
      // The anchors make find() match only the whole string: an optional leading "+", then 2 to 15
      // digits with any spaces, hyphens or dots around them.
      return Pattern.compile("^\\+?([\\s\\-\\.]*\\d[\\s\\-\\.]*){2,15}$").matcher(phoneNumber).find();
    }
  }

  public static String normalizedPhoneNumber(String phoneNumber, String countryCode) {
    String normalizedPhoneNumber = phoneNumber;
    if (!StringUtils.isBlank(phoneNumber)) {
      // Spaces, dots and dashes are removed, so "0812 345-678" becomes "0812345678".
      normalizedPhoneNumber = phoneNumber.trim().replaceAll("[\\s\\.-]", "");
      // This call comes before the length check, so an unsupported or null country code throws
      // even for a one-digit number.
      String phonePrefix = prefixOfCountry(countryCode);
      if (!StringUtils.isBlank(normalizedPhoneNumber) && normalizedPhoneNumber.length() > 1) {
        // With "ID", "0812" becomes "62812", "+62812" becomes "62812", "62812" is kept and "812"
        // becomes "62812".
        switch (normalizedPhoneNumber.substring(0, 1)) {
        case "0":
          normalizedPhoneNumber = String.format("%s%s", phonePrefix, normalizedPhoneNumber.substring(1));
          break;
        case "+":
          normalizedPhoneNumber = normalizedPhoneNumber.substring(1);
          break;
        default:
          if (normalizedPhoneNumber.substring(0, phonePrefix.length()).equals(phonePrefix)) {
            /* keep number */
          } else {
            normalizedPhoneNumber = String.format("%s%s", phonePrefix, normalizedPhoneNumber);
          }
        }
      } else {
        // too short to normalize: hand back the input unchanged
        normalizedPhoneNumber = phoneNumber;
      }
    }
    return normalizedPhoneNumber;
  }

  public static String prefixOfCountry(String countryCode) {
    String prefix = "";
    // Only ID, PH and VN return a prefix. "TH" and any other code throw IllegalArgumentException,
    // and a null code throws NullPointerException at the switch.
    switch (countryCode) {
      case "ID" : prefix = "62";
        break;
      case "PH" : prefix = "63";
        break;
      case "VN" : prefix = "84";
        break;
      case "TH" :
      default   : throw new IllegalArgumentException("Dont support this country yet");
    }
    return prefix;
  }
}
