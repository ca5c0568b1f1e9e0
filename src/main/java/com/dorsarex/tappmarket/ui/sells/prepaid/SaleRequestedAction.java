/*
 * Receives every purchase draft from the presenter's draft stream and passes it to onSaleState,
 * which validates the draft and updates the view; no sale is sent from here.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import rx.functions.Action1;

final class SaleRequestedAction implements Action1 {

    private final PrepaidSellPresenter presenter;

    private SaleRequestedAction(final PrepaidSellPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final PrepaidSellPresenter presenter) {
        return new SaleRequestedAction(
                presenter
        );
    }

    @Override
    public void call(final Object state) {
        this.presenter.onSaleState(
                (PrepaidContract.PurchaseDraft) state
        );
    }

}
