/*
 * Success callback of checkUserStatus. It pairs each emitted status code with the user captured
 * when the check started and passes both to showUserStatus, which shows not-agent for 0 and
 * acceptance otherwise.
 */
package com.dorsarex.tappmarket.networkinvitation;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Action1;

final class ShowUserStatusAction implements Action1 {

    private final NetworkInvitationPresenter presenter;
    private final User user;

    private ShowUserStatusAction(NetworkInvitationPresenter presenter, User user) {
        this.presenter = presenter;
        this.user = user;
    }

    public static Action1 create(NetworkInvitationPresenter presenter, User user) {
        return new ShowUserStatusAction(presenter, user);
    }

    @Override public void call(Object userStatus) {
        this.presenter.showUserStatus(user, (Integer) userStatus);
    }
}
