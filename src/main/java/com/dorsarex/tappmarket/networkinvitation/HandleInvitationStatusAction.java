/*
 * Success callback of the current-user state check. It passes each emitted pair of user and status
 * code to the presenter's showInvitationStatus, which switches on the code to pick a view state.
 */
package com.dorsarex.tappmarket.networkinvitation;

import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange;

import rx.functions.Action1;

final class HandleInvitationStatusAction implements Action1 {

    private final NetworkInvitationPresenter presenter;

    private HandleInvitationStatusAction(NetworkInvitationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(NetworkInvitationPresenter presenter) {
        return new HandleInvitationStatusAction(presenter);
    }

    @Override public void call(Object pair) {
        this.presenter.showInvitationStatus((DateRange.DatePair) pair);
    }
}
