/*
 * Adapts NoInquiryBillFragment.showError for use as an Rx error callback.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;


import rx.functions.Action1;

/**
 * Action1 adapter that passes an emitted Throwable to the fragment's showError; it keeps its own
 * fragment reference.
 */
final class FragmentShowErrorAction implements Action1 {
    private final NoInquiryBillFragment fragment;

    private FragmentShowErrorAction(NoInquiryBillFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(NoInquiryBillFragment fragment) {
        return new FragmentShowErrorAction(fragment);
    }

    @Override
    public void call(Object object) {
        // The raw Action1 receives Object, so a value that is not a Throwable fails with
        // ClassCastException; pass this only as an error handler.
        this.fragment.showError((Throwable) object);
    }
}
