/*
 * map step of the invitation load. It casts each loaded invitation and returns the presenter's
 * pair of that invitation with the current user, read at the moment the invitation arrives.
 */
package com.dorsarex.tappmarket.networkinvitation;

import com.dorsarex.tappmarket.networkinvitation.models.NetworkInvitation;

import rx.functions.Func1;

final class PairInvitationFunc implements Func1 {

    private final NetworkInvitationPresenter presenter;

    private PairInvitationFunc(NetworkInvitationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(NetworkInvitationPresenter presenter) {
        return new PairInvitationFunc(presenter);
    }

    @Override
    public Object call(Object invitation) {
        return presenter.pairWithCurrentUser((NetworkInvitation) invitation);
    }
}
