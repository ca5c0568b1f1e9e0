/*
 * flatMap step of the current-user check. It casts the user, which may be null, and returns the
 * presenter's fetchUserState observable, whose status pair is then merged into the stream.
 */
package com.dorsarex.tappmarket.networkinvitation;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Func1;

final class LoadUserStateFunc implements Func1 {

    private final NetworkInvitationPresenter presenter;

    private LoadUserStateFunc(NetworkInvitationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(NetworkInvitationPresenter presenter) {
        return new LoadUserStateFunc(presenter);
    }

    @Override public Object call(Object user) {
        return this.presenter.fetchUserState((User)user);
    }
}
