/*
 * An RxJava Func2 that combines a NetworkInvitation and a User, in that argument order, into one
 * DatePair.
 */
package com.dorsarex.tappmarket.networkinvitation;

import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.networkinvitation.models.NetworkInvitation;
import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange.DatePair;


import rx.functions.Func2;

final class NetworkInvitationUserFunction implements Func2 {
    /**
     * Holds no state, so create hands out this one shared instance.
     */
    private static final NetworkInvitationUserFunction INSTANCE = new NetworkInvitationUserFunction();

    private NetworkInvitationUserFunction() {}

    public static Func2 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object networkInvitation, Object user) {
        // The raw arguments are cast, so arguments of other types fail with ClassCastException.
        return new DatePair<>((NetworkInvitation) networkInvitation, (User) user);
    }
}
