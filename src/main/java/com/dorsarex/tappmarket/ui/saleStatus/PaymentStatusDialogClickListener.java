/*
 * Forwards a dialog button press to the fragment's onDialogClick with the dialog and the which
 * value, so the fragment, not this class, decides what each button does.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import android.content.DialogInterface;

final class PaymentStatusDialogClickListener implements DialogInterface.OnClickListener {
    private final PaymentStatusFragment fragment;

    private PaymentStatusDialogClickListener(PaymentStatusFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(PaymentStatusFragment fragment) {
        return new PaymentStatusDialogClickListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onDialogClick(dialog, which);
    }
}
