/*
 * Forwards a dialog button click to the payment confirmation fragment's onConfirm, passing the
 * dialog and the button value unchanged.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.content.DialogInterface;

final class PaymentConfirmationClickListener implements DialogInterface.OnClickListener {
    private final BusTicketPaymentConfirmationDialogFragment fragment;

    private PaymentConfirmationClickListener(final BusTicketPaymentConfirmationDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(final BusTicketPaymentConfirmationDialogFragment fragment) {
        return new PaymentConfirmationClickListener(fragment);
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        // The int is the button value supplied by DialogInterface, so onConfirm can tell which
        // button was pressed.
        fragment.onConfirm(dialogInterface, i);
    }
}
