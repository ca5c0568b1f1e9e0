/*
 * Checks that a username and a password are both present and maps the outcome to an error message.
 * validate returns one ValidationResult, and getErrorMessage turns it into a localized string.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.content.res.Resources;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.StringUtils;

class RegistrationValidator {

    public static ValidationResult validate(String username, String password) {
        // Both-blank is tested first, so an empty form is reported as USERNAME_PASSWORD_REQUIRED
        // and not as USERNAME_REQUIRED alone.
        if (StringUtils.isBlank(username) && StringUtils.isBlank(password)) {
            return ValidationResult.USERNAME_PASSWORD_REQUIRED;
        } else if (StringUtils.isBlank(username)) {
            return ValidationResult.USERNAME_REQUIRED;
        } else if (StringUtils.isBlank(password)) {
            return ValidationResult.PASSWORD_REQUIRED;
        }

        return ValidationResult.OK;
    }

    static String getErrorMessage(Resources resources, ValidationResult validationResult) {
        // Only USERNAME_REQUIRED and PASSWORD_REQUIRED produce text, so USERNAME_PASSWORD_REQUIRED
        // and OK return null. A null validationResult makes the switch throw NullPointerException.
        String errorMessage = null;
        switch (validationResult) {
            case USERNAME_REQUIRED:
                errorMessage = resources.getString(R.string.validation_username_empty);
                break;
            case PASSWORD_REQUIRED:
                errorMessage = resources.getString(R.string.validation_password_empty);
                break;
        }
        return errorMessage;
    }

    enum ValidationResult {
        USERNAME_REQUIRED,
        PASSWORD_REQUIRED,
        USERNAME_PASSWORD_REQUIRED,
        OK
    }
}
