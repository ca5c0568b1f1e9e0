/*
 * Error handler for the createNetwork call in updateNetwork; it casts its argument to Throwable
 * and passes it to onSubmitError, which shows it on an attached view.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action1;

final class OnSubmitErrorAction implements Action1 {

    private final CreateEditNetworkPresenter presenter;

    private OnSubmitErrorAction(CreateEditNetworkPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CreateEditNetworkPresenter presenter) {
        return new OnSubmitErrorAction(presenter);
    }

    @Override
    public void call(Object x) {
        presenter.onSubmitError((Throwable) x);
    }
}
