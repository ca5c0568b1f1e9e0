/*
 * Base type for the outcome of checking a purchase draft, in two forms. The phone form records
 * which of seven cases occurred, and the simple form records only valid or invalid. Callers ask
 * isValid and isAcceptable. Both subclasses override both methods, and the base versions throw, so
 * a new subclass that misses one fails at its first use.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import java.util.Arrays;

public class ValidationResult {

    /**
     * The KB_ON and KB_OFF variants carry the draft's keyboardOn flag, which decides whether a
     * mismatched operator is acceptable.
     */
    public enum PhoneValidationStatus {
        EMPTY_NUMBER,
        MATCHED_OPERATOR,
        MISMATCHED_OPERATOR_KB_ON,
        MISMATCHED_OPERATOR_KB_OFF,
        INVALID_PHONE_NUMBER_KB_ON,
        INVALID_PHONE_NUMBER_KB_OFF,
        VALID_BUT_CANT_FIND_OPERATOR
    }

    public static class PhoneValidationResult extends ValidationResult {
        public final PhoneValidationStatus status;

        public PhoneValidationResult(PhoneValidationStatus status) {
            this.status = status;
        }

        public static PhoneValidationResult mismatchedOperator(boolean keyboardOn) {
            PhoneValidationStatus status;
            if (keyboardOn) {
                status = PhoneValidationStatus.MISMATCHED_OPERATOR_KB_ON;
            } else {
                status = PhoneValidationStatus.MISMATCHED_OPERATOR_KB_OFF;
            }
            return new PhoneValidationResult(status);
        }

        public static PhoneValidationResult invalidPhoneNumber(boolean keyboardOn) {
            PhoneValidationStatus status;
            if (keyboardOn) {
                status = PhoneValidationStatus.INVALID_PHONE_NUMBER_KB_ON;
            } else {
                status = PhoneValidationStatus.INVALID_PHONE_NUMBER_KB_OFF;
            }
            return new PhoneValidationResult(status);
        }

        public static PhoneValidationResult emptyNumber() {
            return new PhoneValidationResult(PhoneValidationStatus.EMPTY_NUMBER);
        }

        public static PhoneValidationResult matchedOperator() {
            return new PhoneValidationResult(PhoneValidationStatus.MATCHED_OPERATOR);
        }

        public static PhoneValidationResult validButOperatorNotFound() {
            return new PhoneValidationResult(PhoneValidationStatus.VALID_BUT_CANT_FIND_OPERATOR);
        }

        @Override
        public boolean isValid() {
            // Valid means the number is well formed: every status except empty and the two
            // invalid-number ones. VALID_BUT_CANT_FIND_OPERATOR and both mismatched statuses
            // therefore count as valid.
            return !Arrays.asList(new PhoneValidationStatus[]{PhoneValidationStatus.EMPTY_NUMBER, PhoneValidationStatus.INVALID_PHONE_NUMBER_KB_OFF, PhoneValidationStatus.INVALID_PHONE_NUMBER_KB_ON}).contains(this.status);
        }

        @Override
        public boolean isAcceptable() {
            // Stricter than isValid: MISMATCHED_OPERATOR_KB_ON is valid but not acceptable, while
            // a KB_OFF mismatch, a matched operator and an operator that can't be found are all
            // acceptable.
            return Arrays.asList(new PhoneValidationStatus[]{PhoneValidationStatus.MISMATCHED_OPERATOR_KB_OFF, PhoneValidationStatus.MATCHED_OPERATOR, PhoneValidationStatus.VALID_BUT_CANT_FIND_OPERATOR}).contains(this.status);
        }
    }

    public enum ValidityStatus {
        VALID,
        INVALID
    }

    public static class SimpleValidationResult extends ValidationResult {
        public final ValidityStatus status;

        public SimpleValidationResult(ValidityStatus status) {
            this.status = status;
        }

        public static SimpleValidationResult createValid() {
            return new SimpleValidationResult(ValidityStatus.VALID);
        }

        public static SimpleValidationResult createInvalid() {
            return new SimpleValidationResult(ValidityStatus.INVALID);
        }

        @Override
        public boolean isValid() {
            return this.status == ValidityStatus.VALID;
        }

        @Override
        public boolean isAcceptable() {
            // A simple result has no middle ground, so acceptable equals valid.
            return isValid();
        }
    }

    /**
     * Throws unless overridden; both subclasses override it.
     */
    public boolean isValid() {
        throw new RuntimeException("Subclass need to override");
    }

    public boolean isAcceptable() {
        throw new RuntimeException("Subclass need to override");
    }
}
