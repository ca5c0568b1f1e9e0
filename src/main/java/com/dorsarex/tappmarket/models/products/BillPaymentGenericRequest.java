/*
 * Abstract base for bill payment requests, holding the amount, currency, customer id and the
 * payer's phone and email that subclasses pass through its constructor.
 */
package com.dorsarex.tappmarket.models.products;

import java.io.Serializable;

public abstract class BillPaymentGenericRequest implements Serializable {

    private final Long amountToPay;
    private final String currency;
    /**
     * The only non-final field, so the customer id can be replaced after construction through
     * setCustomerId.
     */
    private String customerId;
    private final String emailAddress;
    private final String phoneNumber;

    public BillPaymentGenericRequest(Long amountToPay, String customerId, String currency, String phoneNumber, String emailAddress) {
        this.amountToPay = amountToPay;
        this.customerId = customerId;
        this.currency = currency;
        this.phoneNumber = phoneNumber;
        this.emailAddress = emailAddress;
    }

    public Long getAmountToPay() {
        return amountToPay;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
