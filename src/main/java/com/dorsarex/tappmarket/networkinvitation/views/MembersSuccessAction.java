package com.dorsarex.tappmarket.networkinvitation.views;

import com.dorsarex.tappmarket.networkinvitation.models.LoadMembersResult;

import rx.functions.Action1;

/**
 * Sends a loaded page to showMembers, which renders it only while a view is attached.
 */
final class MembersSuccessAction implements Action1<LoadMembersResult> {

    private final MembersPresenter presenter;

    private MembersSuccessAction(MembersPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<LoadMembersResult> create(MembersPresenter presenter) {
        return new MembersSuccessAction(presenter);
    }

    @Override
    public void call(LoadMembersResult result) {
        presenter.showMembers(result);
    }
}
