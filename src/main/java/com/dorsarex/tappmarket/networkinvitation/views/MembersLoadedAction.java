/*
 * RxJava success callback that passes each LoadMembersResult to
 * NetworkInvitationPresenter.showMembers, built around a single presenter by the static create
 * factory.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import com.dorsarex.tappmarket.networkinvitation.models.LoadMembersResult;

import rx.functions.Action1;

final class MembersLoadedAction implements Action1<LoadMembersResult> {

    private final NetworkInvitationPresenter presenter;

    private MembersLoadedAction(NetworkInvitationPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns a new instance on every call; nothing is cached.
     */
    public static Action1<LoadMembersResult> create(NetworkInvitationPresenter presenter) {
        return new MembersLoadedAction(presenter);
    }

    @Override
    public void call(LoadMembersResult result) {
        presenter.showMembers(result);
    }
}
