/*
 * Success handler for the createNetwork call in updateNetwork; it casts each emitted value to User
 * and calls onSubmitSuccess, which tells an attached view that the save succeeded.
 */
package com.dorsarex.tappmarket.networkinvitation;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Action1;

final class OnSubmitSuccessAction implements Action1 {
    private final CreateEditNetworkPresenter presenter;

    private OnSubmitSuccessAction(CreateEditNetworkPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CreateEditNetworkPresenter presenter) {
        return new OnSubmitSuccessAction(presenter);
    }

    @Override
    public void call(Object x) {
        presenter.onSubmitSuccess((User) x);
    }
}
