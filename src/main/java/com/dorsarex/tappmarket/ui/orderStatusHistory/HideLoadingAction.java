/*
 * Wraps the presenter's hideLoading as a no-argument RxJava action; createSupportIssue attaches it
 * with doOnSubscribe, so loading is hidden as soon as that request is subscribed.
 */
package com.dorsarex.tappmarket.ui.orderStatusHistory;

import rx.functions.Action0;

final class HideLoadingAction implements Action0 {
    private final OrderStatusHistoryPresenter presenter;

    private HideLoadingAction(OrderStatusHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(OrderStatusHistoryPresenter presenter) {
        return new HideLoadingAction(presenter);
    }

    @Override
    public void call() {
        presenter.hideLoading();
    }
}
