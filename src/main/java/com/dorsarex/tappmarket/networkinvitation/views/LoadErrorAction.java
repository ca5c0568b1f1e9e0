/*
 * Routes Rx error callbacks to one of two presenter types, chosen by the factory that built the
 * instance.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import rx.functions.Action1;

/**
 * Sends network load failures to handleLoadError, and chat lookup failures to showError; the
 * latter are ignored once the view is detached.
 */
final class LoadErrorAction implements Action1 {

    /**
     * Exactly one of presenter and membersPresenter is non-null; the constructor used decides
     * which, and call tests presenter to pick the branch.
     */
    private final NetworkInvitationPresenter presenter;
    private final MembersPresenter membersPresenter;

    private LoadErrorAction(NetworkInvitationPresenter presenter){
        this.presenter = presenter;
        this.membersPresenter = null;
    }

    private LoadErrorAction(MembersPresenter presenter) {
        this.presenter = null;
        this.membersPresenter = presenter;
    }

    public static Action1 create(NetworkInvitationPresenter presenter) {
        return new LoadErrorAction(presenter);
    }

    /**
     * Typed overload, so callers holding a MembersPresenter get an Action1<Throwable>; both
     * overloads share the same untyped call.
     */
    public static Action1<Throwable> create(MembersPresenter presenter) {
        return new LoadErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        if (presenter != null) {
            presenter.handleLoadError((Throwable)throwable);
        } else {
            membersPresenter.showError((Throwable) throwable);
        }
    }

}
