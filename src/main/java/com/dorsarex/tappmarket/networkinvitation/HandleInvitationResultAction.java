/*
 * Success callback of the invitation load. It casts each emitted item to a pair of invitation and
 * current user and hands it to the presenter's handleInvitationResult, which picks the view state.
 */
package com.dorsarex.tappmarket.networkinvitation;

import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange;

import rx.functions.Action1;

final class HandleInvitationResultAction implements Action1 {

    private final NetworkInvitationPresenter presenter;

    private HandleInvitationResultAction(NetworkInvitationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(NetworkInvitationPresenter presenter) {
        return new HandleInvitationResultAction(presenter);
    }

    @Override public void call(Object pair) {
        this.presenter.handleInvitationResult((DateRange.DatePair) pair);
    }
}
