/*
 * Forwards each Balance emitted by an RxJava stream to onBalanceLoaded on the bound activity.
 */
package com.dorsarex.tappmarket.ui;

import com.dorsarex.tappmarket.models.user.Balance;

import rx.functions.Action1;

final class BalanceAction implements Action1 {
    private final BaseTopLevelActivity activity;

    private BalanceAction(BaseTopLevelActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(BaseTopLevelActivity activity) {
        return new BalanceAction(activity);
    }

    @Override
    public void call(Object balance) {
        // The wrapper keeps the activity reachable for as long as a subscription holds this
        // action.
        activity.onBalanceLoaded((Balance) balance);
    }
}
