/*
 * Adapts the fragment's buildPrintObservable to an RxJava Func1 that maps a loaded UserInfo to its
 * print Observable.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import rx.functions.Func1;

final class ReceiptUserInfoFunc implements Func1{
    private final ReceiptPrintingFragment fragKt;

    private ReceiptUserInfoFunc(ReceiptPrintingFragment fragKt) {
        this.fragKt = fragKt;
    }

    public static Func1 create(ReceiptPrintingFragment fragKt) {return new ReceiptUserInfoFunc(fragKt);}
    @Override
    public Object call(Object userInfo) {
        // The raw Func1 passes an Object; the cast assumes it is a ReceiptInfoLoader.UserInfo.
        return fragKt.buildPrintObservable((ReceiptInfoLoader.UserInfo)userInfo);
    }
}
