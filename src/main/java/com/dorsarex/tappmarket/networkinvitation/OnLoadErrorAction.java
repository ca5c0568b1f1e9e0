/*
 * Error handler for the loadNetwork call in restoreState; it casts its argument to Throwable and
 * passes it to onLoadError for display on an attached view.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action1;

final class OnLoadErrorAction implements Action1 {

    private final CreateEditNetworkPresenter presenter;

    private OnLoadErrorAction(CreateEditNetworkPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CreateEditNetworkPresenter presenter) {
        return new OnLoadErrorAction(presenter);
    }

    @Override
    public void call(Object x) {
        presenter.onLoadError((Throwable) x);
    }
}
