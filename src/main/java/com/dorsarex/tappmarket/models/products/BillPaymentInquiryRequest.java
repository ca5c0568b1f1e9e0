/*
 * Bill payment request that carries the inquiry id of an earlier lookup on top of the base fields.
 */
package com.dorsarex.tappmarket.models.products;

public class BillPaymentInquiryRequest extends BillPaymentGenericRequest {

    private final long inquiryId;

    public BillPaymentInquiryRequest(long amountToPay, String customerId, String currency, String phoneNumber, String emailAddress, long inquiryId) {
        super(amountToPay, customerId, currency, phoneNumber, emailAddress);
        this.inquiryId = inquiryId;
    }

    /**
     * Copies the bill amount, customer id, currency and inquiry id from the lookup result and adds
     * the given contact details.
     */
    public static BillPaymentInquiryRequest fromInquiryResponse(BillInquiryResponse response, String phoneNumber, String emailAddress) {
        return new BillPaymentInquiryRequest(response.getBillAmount(), response.getCustomerId(), response.getCurrency(), phoneNumber, emailAddress, response.getInquiryId());
    }

    public long getInquiryId() {
        return inquiryId;
    }
}
