/*
 * Adds two display strings to PaymentInfo for bill payments.
 */
package com.dorsarex.tappmarket.ui.payment;

/**
 * Payment info for a bill: adds the bill's base amount and its fee, both preformatted.
 */
public interface BillPaymentInfo extends PaymentInfo {

    String getBaseAmount();

    String getFee();
}
