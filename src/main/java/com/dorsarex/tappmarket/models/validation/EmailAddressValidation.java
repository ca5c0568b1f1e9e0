/*
 * Checks an e-mail address's shape against one precompiled pattern. The Pattern is built once and
 * shared, which is fine because matcher creates separate state per call.
 */
package com.dorsarex.tappmarket.models.validation;

import java.util.regex.Pattern;

public class EmailAddressValidation {

  /**
   * A local part, an "@" and a domain with at least one dot, without spaces; surrounding spaces
   * are ignored. null is not valid.
   */
  private static final Pattern EMAIL_ADDRESS = Pattern.compile(
      "^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$");

  public static boolean isValidEmailAddress(String emailAddress) {
    if (emailAddress == null) {
      return false;
    }
    return EMAIL_ADDRESS.matcher(emailAddress.trim()).matches();
  }
}
