/*
 * Carries one sale attempt from sellAfterCheck until the first sellingEnabled value arrives. It
 * then passes its captured arguments to PrepaidSellPresenter.onConfirmed, which sells or prompts
 * only when the value is true.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import java.util.UUID;

import rx.functions.Action1;

final class SaleConfirmAction implements Action1 {

    private final PrepaidSellPresenter presenter;
    /**
     * The check flag from sellAfterCheck: true asks for a user prompt instead of selling.
     */
    private final boolean confirmed;
    private final UUID uuid;
    private final PrepaidContract.PurchaseDraft saleState;
    /**
     * The base code that is sent with the SaleRequest.
     */
    private final String keyword;

    private SaleConfirmAction(
            final PrepaidSellPresenter presenter,
            final boolean confirmed,
            final UUID uuid,
            final PrepaidContract.PurchaseDraft saleState,
            final String keyword
    ) {
        this.presenter = presenter;
        this.confirmed = confirmed;
        this.uuid = uuid;
        // Captured draft, so product, phone and price come from the state taken when the check
        // started, not a later one.
        this.saleState = saleState;
        this.keyword = keyword;
    }

    public static Action1 create(
            final PrepaidSellPresenter presenter,
            final boolean confirmed,
            final UUID uuid,
            final PrepaidContract.PurchaseDraft saleState,
            final String keyword
    ) {
        return new SaleConfirmAction(
                presenter,
                confirmed,
                uuid,
                saleState,
                keyword
        );
    }

    @Override
    public void call(final Object enabled) {
        this.presenter.onConfirmed(
                this.confirmed,
                this.uuid,
                this.saleState,
                this.keyword,
                (Boolean) enabled
        );
    }

}
