/*
 * RxJava Action0 that calls dismissFragment on the given BillsSelectionFragment each time it runs,
 * and keeps no other state.
 */
package com.dorsarex.tappmarket.tuitionfee.views;

import rx.functions.Action0;

final class BillsReloadAction implements Action0 {
    private final BillsSelectionFragment fragment;

    private BillsReloadAction(final BillsSelectionFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(final BillsSelectionFragment fragment) {
        return new BillsReloadAction(fragment);
    }

    @Override
    public void call() {
        fragment.dismissFragment();
    }
}
