/*
 * Holds the value types and view interface shared by the prepaid sell screen. PurchaseDraft
 * gathers the current user, phone, extra inputs, catalog, product and category, and its validate
 * method judges the phone and inputs against the chosen product and category, returning a
 * ValidationResult. PurchaseRequest pairs product and user with the phone, while PurchaseSnapshot
 * pairs them with the category in serializable form. PrepaidViewCallbacks lists the display calls
 * the view must implement for each of these.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import com.dorsarex.tappmarket.catalog.ProductCatalog;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.models.specificInput.DynamicInput;
import com.dorsarex.tappmarket.models.specificInput.Input;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.models.validation.PhoneNumberValidation;
import com.dorsarex.tappmarket.util.CountryUtils;
import com.dorsarex.tappmarket.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public interface PrepaidContract {

    /**
     * Fields are set once in the constructor; the inputs map reference is stored as given, so
     * later changes to that map show up in validate.
     */
    public static class PurchaseDraft {
        final User user;
        final String phone;
        final HashMap<Input, String> inputs;
        final ProductCatalog repository;
        final Product product;
        /**
         * Filled from the factory's hasCameraHardware argument; validate uses it only to choose
         * the KB_ON or KB_OFF variant of the mismatched-operator and invalid-number results.
         */
        final boolean keyboardOn;
        final ProductCategory category;
        final String extra;

        PurchaseDraft(User user, boolean hasCameraHardware, String cleanedPhoneNumber, HashMap<Input, String> additionalInputs, ProductCatalog repo, Product product, ProductCategory category, String extra) {
            this.user = user;
            this.phone = cleanedPhoneNumber;
            this.inputs = additionalInputs;
            this.repository = repo;
            this.product = product;
            this.keyboardOn = hasCameraHardware;
            this.category = category;
            this.extra = extra;
        }

        // Two categories count as the same operator when their parent categories match.
        private boolean sameOperator(ProductCategory userOperator, ProductCategory phoneNumberOperator) {
            return this.repository.findParentCategory(userOperator).productCategoryId == this.repository.findParentCategory(phoneNumberOperator).productCategoryId;
        }

        // Every input needs a non-blank value that fits its maximum length, if one is set.
        private boolean inputsValid() {
            if (this.inputs == null || this.inputs.isEmpty()) {
                return true;
            }
            for (Input input : this.inputs.keySet()) {
                String value = this.inputs.get(input);
                if (StringUtils.isBlank(value)
                        || (input.getMaxLength() != null && value.length() > input.getMaxLength().intValue())) {
                    return false;
                }
            }
            return true;
        }

        /**
         * For a pulsa product only the phone is checked: blank gives EMPTY_NUMBER, and a
         * well-formed number is looked up by the user's country code. No match gives
         * VALID_BUT_CANT_FIND_OPERATOR, a match under the same parent as the chosen category gives
         * MATCHED_OPERATOR, and anything else gives a mismatch. Other products need valid inputs
         * and a valid phone; for example, an input with max length 5 holding "123456" yields
         * INVALID.
         */
        ValidationResult validate() {
            if (this.product.isPulsa(this.repository)) {
                if (StringUtils.isBlank(this.phone)) {
                    return ValidationResult.PhoneValidationResult.emptyNumber();
                }
                if (PhoneNumberValidation.isValidPhoneNumber(this.phone)) {
                    ProductCategory category = this.repository.findCategoryForPhone(this.phone, CountryUtils.getCountryCode(this.user));
                    return category == null ? ValidationResult.PhoneValidationResult.validButOperatorNotFound() : sameOperator(this.category, category) ? ValidationResult.PhoneValidationResult.matchedOperator() : ValidationResult.PhoneValidationResult.mismatchedOperator(this.keyboardOn);
                } else {
                    return ValidationResult.PhoneValidationResult.invalidPhoneNumber(this.keyboardOn);
                }
            } else if (!inputsValid() || !PhoneNumberValidation.isValidPhoneNumber(this.phone)) {
                return ValidationResult.SimpleValidationResult.createInvalid();
            } else {
                return ValidationResult.SimpleValidationResult.createValid();
            }
        }

        /**
         * Repeats validate's phone lookup; returns null for non-pulsa products and when no
         * category matches the phone.
         */
        ProductCategory findOperatorCategory() {
            return this.product.isPulsa(this.repository) ? this.repository.findCategoryForPhone(this.phone, CountryUtils.getCountryCode(this.user)) : null;
        }

        public long getPrice() {
            return this.product.price;
        }
    }

    /**
     * Carries the product, user and phone of one purchase and exposes them through getters only;
     * the view receives it through showRequest.
     */
    public static class PurchaseRequest {
        private final Product product;
        private final String phone;
        private final User user;

        PurchaseRequest(Product product, User user, String phone) {
            this.product = product;
            this.user = user;
            this.phone = phone;
        }

        public Product getProduct() {
            return this.product;
        }

        public User getUser() {
            return this.user;
        }

        public String getPhone() {
            return this.phone;
        }
    }

    /**
     * Serializable, so the product, user and category it holds must be serializable as well, or
     * Java serialization throws NotSerializableException.
     */
    public static class PurchaseSnapshot implements Serializable {
        final ProductCategory category;
        final Product product;
        final User user;

        PurchaseSnapshot(Product product, User user, ProductCategory category) {
            this.product = product;
            this.user = user;
            this.category = category;
        }
    }

    /**
     * Display operations the screen's view implements; each call hands over the data it shows,
     * such as the failed draft together with its error in showPurchaseFailure.
     */
    public interface PrepaidViewCallbacks {
        void showSaleInProgress();

        void showCategory(ProductCategory productCategory);

        void reattachPresenter();

        void showError(Throwable error);

        void showOperatorStatus(User user, ValidationResult.PhoneValidationStatus phoneValidationStatus);

        void showProgress();

        /**
         * The amount is a long, the same type PurchaseDraft.getPrice returns.
         */
        void showPurchaseDetails(long amount, String title, String message, ArrayList<DynamicInput> dynamicInputs);

        void showPurchaseFailure(PurchaseDraft purchaseDraft, Throwable error);

        void showRequest(PurchaseRequest purchaseRequest);

        void showSnapshot(PurchaseSnapshot purchaseSnapshot);

        void showUser(User user);

        void showValidation(User user, ValidationResult validationResult);
    }
}
