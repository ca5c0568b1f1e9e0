/*
 * Turns the presenter's blocking receipt download into an Observable source. On each subscription
 * it passes the captured context, the receipt URL and the subscriber to downloadFile, which emits
 * the saved file path or an error.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import android.content.Context;

import rx.Observable;
import rx.Subscriber;

final class ReceiptDownloadOnSubscribe implements Observable.OnSubscribe {
    private final SaleStatusPresenter presenter;
    private final Context context;
    private final String url;

    private ReceiptDownloadOnSubscribe(SaleStatusPresenter presenter, Context context, String url) {
        this.presenter = presenter;
        this.context = context;
        this.url = url;
    }

    public static Observable.OnSubscribe create(SaleStatusPresenter presenter, Context context, String receiptUrl) {
        return new ReceiptDownloadOnSubscribe(presenter, context, receiptUrl);
    }

    @Override
    public void call(Object subscriber) {
        // Runs on the thread the subscription happens on. downloadReceipt applies the io
        // scheduler, so the network call stays off the main thread.
        presenter.downloadFile(this.context, this.url, (Subscriber)subscriber);
    }
}
