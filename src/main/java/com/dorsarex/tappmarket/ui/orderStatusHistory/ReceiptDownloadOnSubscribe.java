/*
 * Lets Observable.create run the presenter's downloadFile for one receipt URL each time it is
 * subscribed, so every subscription starts a separate download.
 */
package com.dorsarex.tappmarket.ui.orderStatusHistory;

import android.content.Context;

import rx.Observable;
import rx.Subscriber;

final class ReceiptDownloadOnSubscribe implements Observable.OnSubscribe {
    private final OrderStatusHistoryPresenter presenter;
    private final Context context;
    private final String receiptUrl;

    private ReceiptDownloadOnSubscribe(OrderStatusHistoryPresenter presenter, Context context, String receiptUrl) {
        this.presenter = presenter;
        this.context = context;
        this.receiptUrl = receiptUrl;
    }

    public static Observable.OnSubscribe create(OrderStatusHistoryPresenter presenter, Context context, String receiptUrl) {
        return new ReceiptDownloadOnSubscribe(presenter, context, receiptUrl);
    }

    @Override
    public void call(Object arg) {
        // The subscriber from RxJava is handed on so downloadFile can check isUnsubscribed and
        // emit either the file path or the error.
        presenter.downloadFile(context, receiptUrl, (Subscriber) arg);
    }
}
