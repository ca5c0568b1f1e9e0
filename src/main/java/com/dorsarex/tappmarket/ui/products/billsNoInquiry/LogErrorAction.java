/*
 * Stateless Action1 that hands each received Throwable to NoInquiryBillPresenter.logError. It
 * holds no state, so getInstance returns one shared instance.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;


import rx.functions.Action1;

final class LogErrorAction implements Action1 {
    private static final LogErrorAction INSTANCE = new LogErrorAction();

    private LogErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        NoInquiryBillPresenter.logError((Throwable) object);
    }
}
