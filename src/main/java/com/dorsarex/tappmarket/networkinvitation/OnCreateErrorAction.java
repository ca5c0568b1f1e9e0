/*
 * Error handler for the updateNetworkInfo call in saveNetwork; it casts its argument to Throwable
 * and passes it to onCreateError, which shows it on an attached view.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action1;

final class OnCreateErrorAction implements Action1 {

    private final CreateEditNetworkPresenter presenter;

    private OnCreateErrorAction(CreateEditNetworkPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CreateEditNetworkPresenter presenter) {
        return new OnCreateErrorAction(presenter);
    }

    @Override
    public void call(Object x) {
        presenter.onCreateError((Throwable) x);
    }
}
