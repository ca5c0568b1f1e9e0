/*
 * Turns a registration failure into a message for the user and a coarse category. The constructor
 * reads the reason code from the error body once, only when the error is an ApiException, and
 * keeps it in errorCode. getErrorMessage and getErrorCategory both work from that stored code. A
 * bad request maps a known code to a string resource and otherwise falls back to the exception's
 * localized message. A conflict gives the reserved-account message, and any other status or any
 * non-API error gives the generic network message.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.content.res.Resources;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.models.ApiError;

class RegistrationErrorParser {

  /**
   * Null when the error is not an ApiException, when the parsed body is null, or when it has no
   * errorDetails; messageFor and getErrorCategory treat null as no known code.
   */
  private final String errorCode;
  private Resources resources;
  private Throwable error;

  RegistrationErrorParser(Resources resources, Throwable error) {
    this.resources = resources;
    this.error = error;

    if (error instanceof ApiException) {
      this.errorCode = extractReason((ApiException) error);
    } else {
      this.errorCode = null;
    }
  }

  /**
   * Returns 0 for an unrecognized code, for example "unknown-code", and messageFor reads 0 as "no
   * resource". It must not get null, since a switch on a null String throws; messageFor calls it
   * only after a null check.
   */
  private static int toStringResId(String code) {
    int stringResId = 0;

    switch (code) {
      case "email-or-phone-missing":
        stringResId = R.string.controller_register_user_error_email_or_phone_missing;
        break;
      case "password-too-simple":
        stringResId = R.string.controller_register_user_error_password_too_simple;
        break;
      case "passwords-dont-match":
        stringResId = R.string.controller_register_user_error_password_mismatch;
        break;
      case "invalid-email":
        stringResId = R.string.controller_register_user_error_invalid_email;
        break;
      case "invalid-phone":
        stringResId = R.string.controller_register_user_error_invalid_phone;
        break;
      case "name-missing":
        stringResId = R.string.controller_register_user_error_name_missing;
        break;
      case "password-missing":
        stringResId = R.string.controller_register_user_error_password_missing;
        break;
      case "pin-code-non-numeric":
        stringResId = R.string.controller_register_user_error_pin_code_non_numeric;
        break;
      case "pin-codes-dont-match":
        stringResId = R.string.controller_register_user_error_pin_code_mismatch;
        break;
      default:
        break;
    }
    return stringResId;
  }

  private static String networkErrorMessage(Resources resources) {
    return resources.getString(R.string.generic_error_network_failed);
  }

  /**
   * Reached only for bad-request errors; both a null code and a code that maps to 0 fall back to
   * the exception's own localized message.
   */
  private String messageFor(Resources resources, ApiException exception) {
    String message;

    if (errorCode != null) {
      int resId = toStringResId(errorCode);

      if (resId != 0) {
        message = resources.getString(resId);
      } else {
        message = exception.getLocalizedMessage();
      }
    } else {
      message = exception.getLocalizedMessage();
    }
    return message;
  }

  /**
   * Yields null when parseErrorBody returns null or errorDetails is missing; the reason field
   * itself may also be null.
   */
  private String extractReason(ApiException exception) {
    ApiError apiError = exception.parseErrorBody(ApiError.class);
    return apiError != null && apiError.errorDetails != null ? apiError.errorDetails.reason : null;
  }

  private static String reservedAccountMessage(Resources resources) {
    return resources.getString(R.string.controller_register_user_error_email_address_or_phone_number_reserved);
  }

  String getErrorMessage() {
    String message;
    if (error instanceof ApiException) {
      ApiException apiException = (ApiException) error;

      // The status checks run in this order: bad request first, then conflict. Only the
      // bad-request branch depends on errorCode, and a conflict always gives the reserved-account
      // text.
      if (apiException.isBadRequest()) {
        message = messageFor(resources, apiException);
      } else if (apiException.isConflict()) {
        message = reservedAccountMessage(resources);
      } else {
        message = networkErrorMessage(resources);
      }
    } else {
      message = networkErrorMessage(resources);
    }
    return message;
  }

  /**
   * Classifies by errorCode alone and ignores the HTTP status, so a conflict whose body carries
   * "invalid-email" still reports USERNAME_ISSUE.
   */
  RegistrationErrorType getErrorCategory() {
    final RegistrationErrorType type;
    if (errorCode == null) {
      type = RegistrationErrorType.OTHER;
    } else {
      switch (errorCode) {
        case "email-or-phone-missing":
        case "invalid-email":
        case "invalid-phone":
          type = RegistrationErrorType.USERNAME_ISSUE;
          break;
        case "password-too-simple":
        case "passwords-dont-match":
        case "password-missing":
          type = RegistrationErrorType.PASSWORD_ISSUE;
          break;
        // Name and PIN codes, any unlisted code and a null code all end up as OTHER.
        case "name-missing":
        case "pin-code-non-numeric":
        case "pin-codes-dont-match":
        default:
          type = RegistrationErrorType.OTHER;
          break;
      }
    }
    return type;
  }

  enum RegistrationErrorType {
    USERNAME_ISSUE,
    PASSWORD_ISSUE,
    OTHER
  }

}
