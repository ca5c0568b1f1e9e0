/*
 * RxJava success callback for MembersPresenter.loadMembersPage; it calls onMembersLoaded, which
 * sends the result to view.showMembers rather than renderMembers, and only while a view is
 * attached.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import com.dorsarex.tappmarket.networkinvitation.models.LoadMembersResult;

import rx.functions.Action1;

final class PresenterMembersAction implements Action1<LoadMembersResult> {

    private final MembersPresenter presenter;

    private PresenterMembersAction(MembersPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<LoadMembersResult> create(MembersPresenter presenter) {
        return new PresenterMembersAction(presenter);
    }

    @Override
    public void call(LoadMembersResult result) {
        presenter.onMembersLoaded(result);
    }
}
