package com.dorsarex.tappmarket.ui.payment;

/**
 * Host of a payment dialog (for example the not-enough-balance dialog): onConfirm for the
 * positive answer, onCancel otherwise. Being a PaymentConfirmationListener, the payment dialogs
 * find it as their host.
 */
public interface PaymentDialogListener extends PaymentConfirmationListener {
}
