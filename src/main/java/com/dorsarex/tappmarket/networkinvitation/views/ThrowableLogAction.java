/*
 * Shared error callback for MembersPresenter.loadMembers; it calls ignoreError, whose body is
 * empty, so member-load errors are dropped without reaching the view.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import rx.functions.Action1;

final class ThrowableLogAction implements Action1<Throwable> {

    private static final ThrowableLogAction INSTANCE = new ThrowableLogAction();

    private ThrowableLogAction() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        MembersPresenter.ignoreError(throwable);
    }
}
