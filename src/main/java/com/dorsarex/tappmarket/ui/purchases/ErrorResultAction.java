package com.dorsarex.tappmarket.ui.purchases;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

final class ErrorResultAction implements Action1 {
    private final PublishSubject subject;

    private ErrorResultAction(PublishSubject subject) {
        this.subject = subject;
    }

    public static Action1 create(PublishSubject subject) {
        return new ErrorResultAction(subject);
    }

    @Override
    public void call(Object error) {
        // onError ends this page stream; the loader has already made a new one for later pages.
        subject.onError((Throwable) error);
    }
}
