/*
 * Zips the loaded balance with the response to a new balance deposit into one DatePair, balance
 * first, which becomes the deposit result the presenter shows.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import com.dorsarex.tappmarket.models.deposit.NewDepositResponse;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange.DatePair;

import rx.functions.Func2;

final class BalanceDepositCombiner implements Func2<Balance, NewDepositResponse, DatePair> {

    /**
     * call keeps no fields, so one shared instance serves every zip.
     */
    private static final BalanceDepositCombiner INSTANCE = new BalanceDepositCombiner();

    private BalanceDepositCombiner() { }

    @Override
    public DatePair call(Balance balance, NewDepositResponse newDepositResponse) {
        return new DatePair<>(balance, newDepositResponse);
    }

    public static Func2<Balance, NewDepositResponse, DatePair> getInstance() {
        return INSTANCE;
    }
}
