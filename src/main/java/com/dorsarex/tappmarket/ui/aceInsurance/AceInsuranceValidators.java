/*
 * Static string checks for form fields. Seven methods are the same non-blank test under different
 * names. isValidPhone and isValidEmail add a format check that runs only after the blank test
 * passes, so null or blank input never reaches PhoneNumberValidation or EmailAddressValidation.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.validation.EmailAddressValidation;
import com.dorsarex.tappmarket.models.validation.PhoneNumberValidation;
import com.dorsarex.tappmarket.util.StringUtils;

public class AceInsuranceValidators {
    public static boolean isNotBlankValue(String s) {
        return !StringUtils.isBlank(s);
    }

    public static boolean isNotBlankText(String s) {
        return !StringUtils.isBlank(s);
    }

    public static boolean isValidPhone(String s) {
        return !StringUtils.isBlank(s) && PhoneNumberValidation.isValidPhoneNumber(s);
    }

    public static boolean isNotBlankInput(String s) {
        return !StringUtils.isBlank(s);
    }

    public static boolean isNotBlankEntry(String s) {
        return !StringUtils.isBlank(s);
    }

    public static boolean isNotBlankField(String s) {
        return !StringUtils.isBlank(s);
    }

    public static boolean isNotBlankLabel(String s) {
        return !StringUtils.isBlank(s);
    }

    public static boolean isNotBlankString(String s) {
        return !StringUtils.isBlank(s);
    }

    public static boolean isValidEmail(String s) {
        return !StringUtils.isBlank(s) && EmailAddressValidation.isValidEmailAddress(s);
    }
}
