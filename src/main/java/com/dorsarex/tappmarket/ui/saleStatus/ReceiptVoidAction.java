/*
 * Adapts the fragment's onPrintFinished to an RxJava Action1 that runs for each value a print
 * Observable emits.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import rx.functions.Action1;

final class ReceiptVoidAction implements Action1{
    private final ReceiptPrintingFragment fragKt;

    private ReceiptVoidAction(ReceiptPrintingFragment fragKt) {
        this.fragKt = fragKt;
    }

    public static Action1 create(ReceiptPrintingFragment fragKt) {return new ReceiptVoidAction(fragKt);}
    @Override
    public void call(Object ignored) {
        // The cast assumes the emitted value is a Void, which can only be null.
        fragKt.onPrintFinished((Void)ignored);
    }
}
