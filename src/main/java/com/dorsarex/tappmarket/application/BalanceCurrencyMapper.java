/*
 * Stateless Func1 shared as a single instance. getBalanceCurrency uses it in flatMap to turn each
 * Balance into an Observable holding only its currency.
 */
package com.dorsarex.tappmarket.application;

import com.dorsarex.tappmarket.models.user.Balance;

import rx.Observable;
import rx.functions.Func1;

final class BalanceCurrencyMapper implements Func1 {

    private static final BalanceCurrencyMapper INSTANCE = new BalanceCurrencyMapper();

    private BalanceCurrencyMapper() {

    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object p1) {

        Observable<String> result = null;

        Balance balance = (Balance) p1;

        // A null balance, which getBalance emits when no user is logged in, yields one null item
        // rather than an empty stream, so subscribers still receive a value.
        if (balance == null) {
            result = Observable.just(null);
        } else {
            result = Observable.just(balance.currency);
        }

        return result;
    }

}
