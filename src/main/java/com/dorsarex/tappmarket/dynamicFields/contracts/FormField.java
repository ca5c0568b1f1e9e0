package com.dorsarex.tappmarket.dynamicFields.contracts;

import rx.Observable;

/**
 * Interface that self-reporting validating field must implement
 */
public interface FormField {
    /**
     * Should return an rx Observable which emits true when the field is valid and
     * false when the field is not.
     *
     * @return rx.Observable<Boolean>
     */
    Observable<Boolean> observeValidity();

    /**
     * Should return the current value of the field which the field represents
     *
     * @return String
     */
    String getValue();

    /**
     * Should return the key by which the field is identified on the server
     *
     * @return String
     */
    String getKey();
}
