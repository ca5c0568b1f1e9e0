/*
 * Wraps the presenter's showLoading as an RxJava action; buildOrderStatusObservable runs it
 * through doOnSubscribe, so loading appears when the order-status load is subscribed.
 */
package com.dorsarex.tappmarket.ui.orderStatusHistory;

import rx.functions.Action0;

final class ShowLoadingAction implements Action0 {
    private final OrderStatusHistoryPresenter presenter;

    private ShowLoadingAction(OrderStatusHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(OrderStatusHistoryPresenter presenter) {
        return new ShowLoadingAction(presenter);
    }

    @Override
    public void call() {
        presenter.showLoading();
    }
}
