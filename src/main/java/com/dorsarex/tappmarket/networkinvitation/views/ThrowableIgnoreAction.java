/*
 * Shared error callback that passes every Throwable to the static
 * NetworkInvitationPresenter.onBalanceError; a single INSTANCE serves all subscribers because it
 * has no instance fields.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import rx.functions.Action1;

final class ThrowableIgnoreAction implements Action1<Throwable> {

    private static final ThrowableIgnoreAction INSTANCE = new ThrowableIgnoreAction();

    private ThrowableIgnoreAction() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable error) {
        NetworkInvitationPresenter.onBalanceError(error);
    }
}
