/*
 * Adapts the fragment's showProgress to a no-argument RxJava action.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import rx.functions.Action0;

final class ReceiptFragmentAction implements Action0{
    private final ReceiptPrintingFragment fragKt;

    private ReceiptFragmentAction(ReceiptPrintingFragment fragKt) {
        this.fragKt = fragKt;
    }

    public static Action0 create(ReceiptPrintingFragment fragKt) {return new ReceiptFragmentAction(fragKt);}
    @Override
    public void call() {
        fragKt.showProgress();
    }
}
