/*
 * Adapts an RxJava error callback to the presenter by casting the emitted object to Throwable and
 * passing it to handleError, which shows the generic error view.
 */
package com.dorsarex.tappmarket.ui.orderStatusHistory;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
    private final OrderStatusHistoryPresenter presenter;

    private ErrorAction(OrderStatusHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(OrderStatusHistoryPresenter presenter) {
        return new ErrorAction(presenter);
    }

    @Override
    public void call(Object arg) {
        presenter.handleError((Throwable) arg);
    }
}
