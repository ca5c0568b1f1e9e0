/*
 * Casts each item to PaymentHistoryPage and republishes it on a PublishSubject through onNext.
 * This lets the presenter copy pages from a loader's stream into its own long-lived stream.
 */
package com.dorsarex.tappmarket.ui.purchases;

import com.dorsarex.tappmarket.models.paymentHistory.PaymentHistoryPage;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

final class PageEmitter implements Action1 {
    private final PublishSubject subject;

    private PageEmitter(PublishSubject subject) {
        this.subject = subject;
    }

    public static Action1 create(PublishSubject subject) {
        return new PageEmitter(subject);
    }

    @Override
    public void call(Object page) {
        subject.onNext((PaymentHistoryPage) page);
    }
}
