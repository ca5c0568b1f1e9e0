/*
 * Wraps one receipt print job as an RxJava Observable.OnSubscribe. The payment, activity and user
 * info are captured when it is built. Each subscription then passes them, together with the
 * subscriber, to the fragment's printReceipt, so subscribing twice starts two print runs.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import android.app.Activity;

import com.dorsarex.tappmarket.models.products.Payment;

import rx.Observable;
import rx.Subscriber;

final class PrintOnSubscribe implements Observable.OnSubscribe{
    private final ReceiptPrintingFragment fragKt;
    private final Payment payment;
    private final Activity act;
    private final ReceiptInfoLoader.UserInfo ui;

    private PrintOnSubscribe(ReceiptPrintingFragment fragKt, Payment payment, Activity act, ReceiptInfoLoader.UserInfo ui) {
        this.fragKt = fragKt;
        this.payment = payment;
        this.act = act;
        this.ui = ui;
    }

    public static Observable.OnSubscribe create(ReceiptPrintingFragment fragKt, Payment payment, Activity act, ReceiptInfoLoader.UserInfo ui) {return new PrintOnSubscribe(fragKt, payment,act,ui);}
    @Override
    public void call(Object subscriber) {
        // The raw OnSubscribe hands over a plain Object, so this cast assumes it is an rx
        // Subscriber; any other type fails with ClassCastException.
        fragKt.printReceipt(payment, act, ui, (Subscriber)subscriber);
    }
}
