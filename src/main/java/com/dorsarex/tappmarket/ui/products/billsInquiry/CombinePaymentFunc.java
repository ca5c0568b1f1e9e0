/*
 * Stateless singleton Func3 that combines a product, a payment request and a balance into a
 * BillPaymentSummary returned as BillPaymentInfo.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import com.dorsarex.tappmarket.models.products.BillPaymentGenericRequest;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.ui.payment.BillPaymentInfo;
import com.dorsarex.tappmarket.ui.products.BillPaymentSummary;

import rx.functions.Func3;

final class CombinePaymentFunc implements Func3<Product, BillPaymentGenericRequest, Balance, BillPaymentInfo> {
    /**
     * The private constructor and this single static instance allow one shared object, which is
     * possible because the function holds no state.
     */
    private static final CombinePaymentFunc INSTANCE = new CombinePaymentFunc();

    private CombinePaymentFunc() {
    }

    public static Func3<Product, BillPaymentGenericRequest, Balance, BillPaymentInfo> getInstance() {
        return INSTANCE;
    }

    @Override
    public BillPaymentInfo call(Product product, BillPaymentGenericRequest request, Balance balance) {
        // The summary constructor takes balance before request, the reverse of this method's
        // parameter order.
        return new BillPaymentSummary(product, balance, request);
    }
}
