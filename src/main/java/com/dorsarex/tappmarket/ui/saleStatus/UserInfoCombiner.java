/*
 * Stateless Func2 that pairs a user and a location into a ReceiptInfoLoader.UserInfo. Because it
 * holds no state, one shared instance is handed out by getInstance.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import com.dorsarex.tappmarket.models.location.UserLocation;
import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Func2;

final class UserInfoCombiner implements Func2{
    private UserInfoCombiner() {
    }

    private static final UserInfoCombiner INSTANCE = new UserInfoCombiner();

    public static Func2 getInstance() {return INSTANCE;}
    @Override
    public Object call(Object user, Object location) {
        // Raw parameters are cast to User and UserLocation, so values of other types fail with
        // ClassCastException.
        return new ReceiptInfoLoader.UserInfo((User)user,(UserLocation)location);
    }
}
