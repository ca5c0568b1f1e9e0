/*
 * Click listener for the customer form's pick-contact button; forwards to pickContact, which
 * launches the contact picker under request code 1349 when an app can handle it.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

import android.view.View;

final class PickContactClickListener implements View.OnClickListener{

    final private NoInquiryBillFragment fragment;

    private PickContactClickListener(NoInquiryBillFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(NoInquiryBillFragment fragment) {
        return new PickContactClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.pickContact(v);
    }
}
