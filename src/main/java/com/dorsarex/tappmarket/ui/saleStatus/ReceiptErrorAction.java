/*
 * Adapts the fragment's handleError to an RxJava error callback.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import rx.functions.Action1;

final class ReceiptErrorAction implements Action1{
    private final ReceiptPrintingFragment fragKt;

    private ReceiptErrorAction(ReceiptPrintingFragment fragKt) {
        this.fragKt = fragKt;
    }

    public static Action1 create(ReceiptPrintingFragment fragKt) {return new ReceiptErrorAction(fragKt);}
    @Override
    public void call(Object error) {
        // The raw Action1 hands over an Object, so this cast assumes the error is a Throwable.
        fragKt.handleError((Throwable)error);
    }
}
