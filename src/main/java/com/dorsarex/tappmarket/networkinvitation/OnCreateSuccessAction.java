/*
 * Success handler for the updateNetworkInfo call in saveNetwork; it casts each emitted value to
 * User and calls onNetworkCreated, and any other type throws ClassCastException.
 */
package com.dorsarex.tappmarket.networkinvitation;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Action1;

final class OnCreateSuccessAction implements Action1 {
    private final CreateEditNetworkPresenter presenter;

    private OnCreateSuccessAction(CreateEditNetworkPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CreateEditNetworkPresenter presenter) {
        return new OnCreateSuccessAction(presenter);
    }

    @Override
    public void call(Object x) {
        presenter.onNetworkCreated((User) x);
    }
}
