/*
 * Error callback for one sale request. It keeps the draft that was being sold and passes it with
 * the failure to PrepaidSellPresenter.onSaleError, which shows both on the view if one is
 * attached.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import rx.functions.Action1;

final class SaleErrorAction implements Action1 {

    private final PrepaidSellPresenter presenter;
    /**
     * Fixed when the sale starts, so the view can show which purchase failed.
     */
    private final PrepaidContract.PurchaseDraft saleState;

    private SaleErrorAction(
            final PrepaidSellPresenter presenter,
            final PrepaidContract.PurchaseDraft saleState
    ) {
        this.presenter = presenter;
        this.saleState = saleState;
    }

    public static Action1 create(
            final PrepaidSellPresenter presenter,
            final PrepaidContract.PurchaseDraft saleState
    ) {
        return new SaleErrorAction(
                presenter,
                saleState
        );
    }

    @Override
    public void call(final Object error) {
        this.presenter.onSaleError(
                this.saleState,
                (Throwable) error
        );
    }

}
