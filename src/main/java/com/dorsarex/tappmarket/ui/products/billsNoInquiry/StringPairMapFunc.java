/*
 * Stateless Func2 singleton that joins two emitted Strings through NoInquiryBillPresenter.toPair
 * and passes their order through unchanged.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;


import rx.functions.Func2;

final class StringPairMapFunc implements Func2 {
    private static final StringPairMapFunc INSTANCE = new StringPairMapFunc();

    private StringPairMapFunc() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object, Object object2) {
        return NoInquiryBillPresenter.toPair((String) object, (String) object2);
    }
}
