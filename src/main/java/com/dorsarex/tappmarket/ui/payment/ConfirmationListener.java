package com.dorsarex.tappmarket.ui.payment;

/**
 * Screen that answers a payment confirmation dialog: onConfirm when the payment is confirmed,
 * onCancel when it is dismissed. Being a PaymentConfirmationListener, the payment dialogs find it
 * as their host.
 */
public interface ConfirmationListener extends PaymentConfirmationListener {
}
