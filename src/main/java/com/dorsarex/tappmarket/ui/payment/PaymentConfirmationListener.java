/*
 * Callbacks from the payment confirmation dialogs; the two confirmation fragments call only
 * onConfirm.
 */
package com.dorsarex.tappmarket.ui.payment;

public interface PaymentConfirmationListener {

    void onConfirm();

    void onCancel();
}
