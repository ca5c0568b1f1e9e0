/*
 * retryWhen handler for the purchase-draft stream. It hands the error stream to
 * presenter.confirmations, whose returned refresh stream decides when the draft stream is
 * resubscribed.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import rx.Observable;
import rx.functions.Func1;

final class RetryMapper implements Func1 {

    private final PrepaidSellPresenter presenter;

    private RetryMapper(final PrepaidSellPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(final PrepaidSellPresenter presenter) {
        return new RetryMapper(
                presenter
        );
    }

    @Override
    public Object call(final Object input) {
        return this.presenter.confirmations(
                (Observable) input
        );
    }

}
