/*
 * Rx action that passes each customer-ID string to the fragment's setCustomerId, which stores it
 * and recomputes the confirm button state.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import rx.functions.Action1;

final class CustomerIdAction implements Action1<String> {
    private final BillInquiryFragment fragment;

    private CustomerIdAction(BillInquiryFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<String> create(BillInquiryFragment fragment) {
        return new CustomerIdAction(fragment);
    }

    @Override
    public void call(String s) {
        this.fragment.setCustomerId(s);
    }
}
