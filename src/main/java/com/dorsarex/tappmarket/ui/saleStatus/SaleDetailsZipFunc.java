/*
 * Combines the three items that fetchSaleAndAccount zips, a payment, a balance and the current
 * user, into one SaleDetails value. It keeps no state, so one shared instance serves every zip.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import com.dorsarex.tappmarket.models.products.Payment;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Func3;

final class SaleDetailsZipFunc implements Func3 {
    private static final SaleDetailsZipFunc INSTANCE = new SaleDetailsZipFunc();

    private SaleDetailsZipFunc() {
    }

    public static Func3 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object payment, Object balance, Object user) {
        return new PaymentStatusView.SaleDetails((Payment)payment, (Balance)balance, (User)user);
    }
}
