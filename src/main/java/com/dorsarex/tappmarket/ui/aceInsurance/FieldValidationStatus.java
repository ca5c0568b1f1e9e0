/*
 * Classifies one form value into one of three outcomes and maps the two failing outcomes to
 * localized error strings.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.res.Resources;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.StringUtils;

public enum FieldValidationStatus {
  OK(), INCORRECT_VALUE(), REQUIRES_VALUE();

  /**
   * Checks run in a fixed order: optional wins first, then blankness, then validateResult. For
   * example, ("", false, false) gives REQUIRES_VALUE, ("abc", false, false) gives INCORRECT_VALUE
   * and ("", false, true) gives OK.
   */
  public static FieldValidationStatus validate(String value, boolean validateResult, boolean isOptional) {
    if (isOptional) {
      return OK;
    } else if (StringUtils.isBlank(value)) {
      return REQUIRES_VALUE;
    } else if (!validateResult) {
      return INCORRECT_VALUE;
    } else {
      return OK;
    }
  }

  public static String getErrorMessage(FieldValidationStatus validationStatus, Resources resources) {
    if (validationStatus == INCORRECT_VALUE) {
      return resources.getString(R.string.value_is_incorrect);
    }
    if (validationStatus == REQUIRES_VALUE) {
      return resources.getString(R.string.value_is_required);
    }
    // OK and a null status both fall through to here and have no message.
    return null;
  }
}
