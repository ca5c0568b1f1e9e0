/*
 * RxJava success callback that hands each emitted DatePair to
 * NetworkInvitationPresenter.showUserBalance, taking the same DatePair type that BalanceMapFunc
 * produces.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange.DatePair;

import rx.functions.Action1;

final class ResultAction implements Action1<DatePair> {

    private final NetworkInvitationPresenter presenter;

    private ResultAction(NetworkInvitationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<DatePair> create(NetworkInvitationPresenter presenter) {
        return new ResultAction(presenter);
    }

    @Override
    public void call(DatePair result) {
        presenter.showUserBalance(result);
    }
}
