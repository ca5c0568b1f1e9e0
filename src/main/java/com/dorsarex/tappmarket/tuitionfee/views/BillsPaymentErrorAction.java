/*
 * RxJava error callback that hands each Throwable to onStartError on the given
 * BillsSelectionFragment, keeping that fragment referenced for as long as the action is held.
 */
package com.dorsarex.tappmarket.tuitionfee.views;

import rx.functions.Action1;

final class BillsPaymentErrorAction implements Action1<Throwable> {
    private final BillsSelectionFragment fragment;

    private BillsPaymentErrorAction(final BillsSelectionFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(final BillsSelectionFragment fragment) {
        return new BillsPaymentErrorAction(fragment);
    }

    @Override
    public void call(final Throwable throwable) {
        fragment.onStartError(throwable);
    }
}
