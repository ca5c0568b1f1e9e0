/*
 * Bill payment request made without a prior lookup: the customer id is fixed to "0" and the caller
 * supplies key-value inputs instead.
 */
package com.dorsarex.tappmarket.models.products;

import com.google.gson.annotations.SerializedName;
import com.dorsarex.tappmarket.models.specificInput.DynamicInput;

import java.util.ArrayList;
import java.util.List;

public class BillPaymentNoInquiryRequest extends BillPaymentGenericRequest {

    /**
     * Serialized by Gson under "dynamic-input"; stays null until the first addDynamicInput, and
     * clearDynamicInput leaves an empty list rather than null.
     */
    @SerializedName("dynamic-input")
    public List<DynamicInput> dynamicInput;

    public BillPaymentNoInquiryRequest(Long amountToPay, String currency, String phoneNumber, String emailAddress) {
        super(amountToPay, "0", currency, phoneNumber, emailAddress);
    }

    public void addDynamicInput(String key, String value) {
        if (dynamicInput == null) dynamicInput = new ArrayList<>();
        dynamicInput.add(new DynamicInput(key, value));
    }

    public void clearDynamicInput() {
        if (dynamicInput != null) dynamicInput.clear();
    }

}
