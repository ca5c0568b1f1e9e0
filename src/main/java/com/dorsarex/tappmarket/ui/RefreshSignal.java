/*
 * Broadcasts refresh ticks: emit pushes null to current observe subscribers, and later subscribers
 * miss earlier ticks.
 */
package com.dorsarex.tappmarket.ui;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RefreshSignal {

    private final PublishSubject<Void> subject = PublishSubject.create();

    public Observable<Void> observe() {
        return subject;
    }

    public void emit() {
        subject.onNext(null);
    }
}
