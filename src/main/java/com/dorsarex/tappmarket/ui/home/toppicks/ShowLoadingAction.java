/*
 * Subscribe-time hook for the load stream. It calls the presenter's showLoading, which tells an
 * attached view to show its loading state.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import rx.functions.Action0;

final class ShowLoadingAction implements Action0 {

    private final TopPicksPresenter presenter;

    private ShowLoadingAction(TopPicksPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(TopPicksPresenter presenter) {
        return new ShowLoadingAction(presenter);
    }

    @Override
    public void call() {
        this.presenter.showLoading();
    }
}
