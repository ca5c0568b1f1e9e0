/*
 * Passes a Throwable to a PublishSubject as an ordinary onNext item, so an error from one stream
 * reaches subscribers without ending the subject.
 */
package com.dorsarex.tappmarket.ui.purchases;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

final class ErrorEmitter implements Action1 {
    private final PublishSubject subject;

    private ErrorEmitter(PublishSubject subject) {
        this.subject = subject;
    }

    public static Action1 create(PublishSubject subject) {
        return new ErrorEmitter(subject);
    }

    @Override
    public void call(Object error) {
        subject.onNext((Throwable) error);
    }
}
