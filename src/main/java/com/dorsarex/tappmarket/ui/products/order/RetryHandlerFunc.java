/*
 * Func1 that handleResult gives to retryWhen: it passes the stream of errors to
 * presenter.retryOnError and returns that, so resubscription follows retry() calls rather than the
 * errors themselves.
 */
package com.dorsarex.tappmarket.ui.products.order;

import rx.Observable;
import rx.functions.Func1;

final class RetryHandlerFunc implements Func1 {
    private final OrderConfirmationPresenter presenter;

    private RetryHandlerFunc(OrderConfirmationPresenter presenter) {
        this.presenter = presenter;
    }

    public Object call(Object object) {
        return this.presenter.retryOnError(((Observable) object));
    }

    public static Func1 create(OrderConfirmationPresenter presenter) {
        return new RetryHandlerFunc(presenter);
    }
}
