/*
 * Wraps the presenter's toUserBalance as an RxJava Func1, so a stream of Balance values can be
 * mapped to DatePair values by that presenter.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange.DatePair;

import rx.functions.Func1;

final class BalanceMapFunc implements Func1<Balance, DatePair> {

    private final NetworkInvitationPresenter presenter;

    private BalanceMapFunc(NetworkInvitationPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call returns a new function bound to the given presenter.
     */
    public static Func1<Balance, DatePair> create(NetworkInvitationPresenter presenter) {
        return new BalanceMapFunc(presenter);
    }

    @Override
    public DatePair call(Balance balance) {
        return presenter.toUserBalance(balance);
    }
}
