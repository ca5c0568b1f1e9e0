/*
 * Holds a payment identifier, set once at construction.
 */
package com.dorsarex.tappmarket.models.aceInsurance;

public class AceInsurancePayment {
    private String paymentId;

    public AceInsurancePayment(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaymentId() {
        return paymentId;
    }
}
