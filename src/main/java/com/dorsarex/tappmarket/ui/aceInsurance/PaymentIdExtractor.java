/*
 * Stateless raw Func1 that maps an AceInsurancePayment to its payment id; one shared instance
 * serves every caller.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsurancePayment;

import rx.functions.Func1;

final class PaymentIdExtractor implements Func1 {
    private static final PaymentIdExtractor instance = new PaymentIdExtractor();

    private PaymentIdExtractor() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // An input of any other type throws ClassCastException.
        return ((AceInsurancePayment) o).getPaymentId();
    }
}
