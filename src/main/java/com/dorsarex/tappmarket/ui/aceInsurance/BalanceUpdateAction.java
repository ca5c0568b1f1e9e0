/*
 * Raw Rx Action1 that casts each emitted value to Balance and hands it to the captured activity's
 * onBalanceLoaded.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.user.Balance;

import rx.functions.Action1;

final class BalanceUpdateAction implements Action1 {
    private final AceInsuranceActivity activity;

    private BalanceUpdateAction(AceInsuranceActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(AceInsuranceActivity activity) {
        return new BalanceUpdateAction(activity);
    }

    @Override
    public void call(Object balance) {
        activity.onBalanceLoaded((Balance) balance);
    }
}
