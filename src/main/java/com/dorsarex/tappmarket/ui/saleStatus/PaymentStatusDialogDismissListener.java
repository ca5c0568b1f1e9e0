/*
 * One stateless shared instance passes every dialog click to the static
 * PaymentStatusFragment.dismissDialog, so it needs no fragment reference and the same object can
 * serve every dialog.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import android.content.DialogInterface;

final class PaymentStatusDialogDismissListener implements DialogInterface.OnClickListener {
    private static final PaymentStatusDialogDismissListener INSTANCE = new PaymentStatusDialogDismissListener();

    private PaymentStatusDialogDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PaymentStatusFragment.dismissDialog(dialog, which);
    }
}
