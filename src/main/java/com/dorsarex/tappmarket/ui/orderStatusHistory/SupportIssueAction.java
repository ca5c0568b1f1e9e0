/*
 * Success callback for createSupportIssue: casts each emitted item to SupportIssue and passes it
 * to showSupportIssue, which shows it on the view as a new issue if a view is attached.
 */
package com.dorsarex.tappmarket.ui.orderStatusHistory;

import com.dorsarex.tappmarket.chat.models.SupportIssue;

import rx.functions.Action1;

final class SupportIssueAction implements Action1 {
    private final OrderStatusHistoryPresenter presenter;

    private SupportIssueAction(OrderStatusHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(OrderStatusHistoryPresenter presenter) {
        return new SupportIssueAction(presenter);
    }

    @Override
    public void call(Object arg) {
        presenter.showSupportIssue((SupportIssue) arg);
    }
}
