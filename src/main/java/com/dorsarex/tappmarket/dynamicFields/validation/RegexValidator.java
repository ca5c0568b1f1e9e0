package com.dorsarex.tappmarket.dynamicFields.validation;

import java.util.regex.Pattern;

public class RegexValidator {
    /**
     * Match a string against a regex pattern
     *
     * @param pattern - the regex pattern to match the input string against
     * @param input   - the string to validate
     * @return true if matches, false if doesn't
     */
    public static boolean matches(String pattern, String input) {
        // Pattern.matches needs the whole input to match, so a pattern without anchors still
        // behaves as if anchored.
        return Pattern.matches(pattern, input);
    }

    /**
     * Returns null for any kind other than "alpha-numeric" or "number-only", and a null kind
     * throws.
     */
    public static RegexType regexFor(String kind) {
        RegexType result = null;
        switch (kind) {
            case "alpha-numeric":
                result = RegexType.REGEX_ALPHANUMERIC;
                break;

            case "number-only":
                result = RegexType.REGEX_NUMBER;
                break;
        }

        return result;
    }

    public enum RegexType {
        /**
         * Needs at least one letter, so an input of digits only, such as "123", fails while "12a"
         * passes.
         */
        REGEX_ALPHANUMERIC("^\\d*[a-zA-Z][a-zA-Z0-9]*$", "Only alphabets and numbers are allowed"),
        REGEX_EMAIL("[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$",
                "Not a valid email address"),
        REGEX_EMAIL2("^[^@]+@[^@]+\\.[^@]+$", "Not a valid email address"),
        /**
         * Needs one or more leading "+" followed by exactly 12 digits, dashes or pluses.
         */
        REGEX_MOBILE("^\\++[0-9\\-\\+]{12}$", "Not a valid mobile number"),
        /**
         * Needs leading "+" signs, then one or more zeros, then exactly 8 digits, dashes or
         * pluses.
         */
        REGEX_LANDLINE("^\\++0+[0-9\\-\\+]{8}$", "Not a valid landline number"),
        REGEX_NUMBER("^\\d+$", "Only numbers are allowed");

        public String pattern;
        public String message;

        RegexType(String pattern, String message) {
            this.pattern = pattern;
            this.message = message;
        }
    }
}
