/*
 * ClickViewModel listener that answers every onAction by calling checkPinThenStart on the given
 * BillsSelectionFragment, so each click goes through that one method.
 */
package com.dorsarex.tappmarket.tuitionfee.views;

import com.dorsarex.tappmarket.tuitionfee.viewmodels.ClickViewModel;

final class BillsRetryCallback implements ClickViewModel.ClickListener {
    private final BillsSelectionFragment fragment;

    private BillsRetryCallback(final BillsSelectionFragment fragment) {
        this.fragment = fragment;
    }

    public static ClickViewModel.ClickListener create(final BillsSelectionFragment fragment) {
        return new BillsRetryCallback(fragment);
    }

    @Override
    public void onAction() {
        fragment.checkPinThenStart();
    }
}
