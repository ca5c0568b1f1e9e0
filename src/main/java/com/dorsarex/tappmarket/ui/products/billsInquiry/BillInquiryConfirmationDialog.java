/*
 * A BillPaymentConfirmationDialogFragment whose injectDependencies looks up the
 * BillInquiryComponent through the activity's RetainedComponentFragment and injects itself, which
 * sets its billInfoSource from the component's cached source.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import android.content.Context;

import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.ui.payment.BillPaymentConfirmationDialogFragment;

public class BillInquiryConfirmationDialog extends BillPaymentConfirmationDialogFragment {
    @Override
    protected void injectDependencies(final Context context) {
        final BillInquiryComponent component = RetainedComponentFragment.getComponent(getActivity(), BillInquiryComponent.class);
        component.inject(this);
    }
}
