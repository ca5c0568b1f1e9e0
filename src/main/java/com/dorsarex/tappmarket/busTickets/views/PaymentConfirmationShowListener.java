/*
 * Relays the dialog's show event to the payment confirmation fragment's onShow, passing the shown
 * dialog.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.content.DialogInterface;

final class PaymentConfirmationShowListener implements DialogInterface.OnShowListener {
    private final BusTicketPaymentConfirmationDialogFragment fragment;

    private PaymentConfirmationShowListener(final BusTicketPaymentConfirmationDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnShowListener create(final BusTicketPaymentConfirmationDialogFragment fragment) {
        return new PaymentConfirmationShowListener(fragment);
    }

    @Override
    public void onShow(final DialogInterface dialogInterface) {
        // Runs once the dialog is displayed, when its window and buttons exist, so the fragment
        // can adjust them in onShow.
        fragment.onShow(dialogInterface);
    }
}
