/*
 * Stateless Func4 singleton that merges four emitted values into the result of
 * NoInquiryBillPresenter.buildRequest. One shared instance serves every caller.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;


import rx.functions.Func4;

final class BillPaymentRequestFunc implements Func4 {
    private static final BillPaymentRequestFunc INSTANCE = new BillPaymentRequestFunc();

    private BillPaymentRequestFunc() {
    }

    public static Func4 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object, Object object2, Object object3, Object object4) {
        // Values must arrive in the order Long, String, String, String, or a cast throws
        // ClassCastException.
        return NoInquiryBillPresenter.buildRequest((Long) object, (String) object2, (String) object3, (String) object4);
    }
}
