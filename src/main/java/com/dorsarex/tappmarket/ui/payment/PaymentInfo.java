/*
 * Values the payment dialog shows as text, with the flag that enables its confirm button.
 */
package com.dorsarex.tappmarket.ui.payment;

public interface PaymentInfo {

    String getAgentCommission();

    String getTotalPrice();

    String getCurrentBalance();

    String getBalanceAfterTransaction();

    boolean isConfirmable();
}
