/*
 * Stateless RxJava Func1 adapter that casts each emitted item to Balance and returns whatever
 * NoInquiryBillPresenter.mapBalance makes of it.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

import com.dorsarex.tappmarket.models.user.Balance;


import rx.functions.Func1;

final class BalanceMapFunc implements Func1 {
    private static final BalanceMapFunc INSTANCE = new BalanceMapFunc();

    private BalanceMapFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        // Any emitted item that is not a Balance fails this cast with ClassCastException.
        return NoInquiryBillPresenter.mapBalance((Balance) object);
    }
}
