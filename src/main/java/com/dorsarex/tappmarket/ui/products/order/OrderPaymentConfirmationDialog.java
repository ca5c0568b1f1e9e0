/*
 * Payment confirmation dialog that takes its dependencies from the order component only when the
 * host context implements OrderActivityComponent; with any other context injection is skipped and
 * injected fields keep their prior values.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.content.Context;

import com.dorsarex.tappmarket.ui.payment.PaymentConfirmationDialogFragment;

public class OrderPaymentConfirmationDialog extends PaymentConfirmationDialogFragment {

    @Override
    protected void injectDependencies(Context context) {
        if (context instanceof OrderActivityComponent) {
            ((OrderActivityComponent) context).getOrderComponent().inject(this);
        }
    }
}
