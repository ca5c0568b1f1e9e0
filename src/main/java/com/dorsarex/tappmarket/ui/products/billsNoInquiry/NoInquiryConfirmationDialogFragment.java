/*
 * Confirmation dialog for bills paid without an inquiry step. Its injectDependencies asks the
 * NoInquiryBillComponent kept for the hosting activity to inject this dialog.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

import android.content.Context;

import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.ui.payment.BillPaymentConfirmationDialogFragment;

public class NoInquiryConfirmationDialogFragment extends BillPaymentConfirmationDialogFragment {

    @Override
    protected void injectDependencies(Context context) {
        NoInquiryBillComponent component = RetainedComponentFragment.getComponent(
                getActivity(), NoInquiryBillComponent.class);
        component.injectDialog(this);
    }
}
