/*
 * Success callback for submitSupportIssue. Each created SupportIssue is cast and passed to
 * onSupportIssue, which opens the support chat when a view is attached.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import com.dorsarex.tappmarket.chat.models.SupportIssue;

import rx.functions.Action1;

final class SupportIssueAction implements Action1 {
    private final SaleStatusPresenter presenter;

    private SupportIssueAction(SaleStatusPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SaleStatusPresenter presenter) {
        return new SupportIssueAction(presenter);
    }

    @Override
    public void call(Object issue) {
        presenter.onSupportIssue((SupportIssue)issue);
    }
}
