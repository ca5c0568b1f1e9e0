/*
 * Payment confirmation dialog for the prepaid flow that takes its dependencies from the
 * SellProductComponent held by the retained component fragment.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.ui.payment.PaymentConfirmationDialogFragment;

public class PrepaidPaymentConfirmationDialogFragment extends PaymentConfirmationDialogFragment {
  @Override
  protected void injectDependencies(Context context) {
    // The cast requires the dialog's context to be a FragmentActivity; any other context throws
    // ClassCastException.
    RetainedComponentFragment.getComponent((FragmentActivity) context, SellProductComponent.class)
        .injectPresenter(this);
  }
}
