/*
 * Broadcasts BaseEvent objects to subscribers. post may be called from several threads because the
 * subject is serialized, and observe delivers on the Android main thread. A PublishSubject does
 * not replay, so events posted before a subscription are lost to that subscriber.
 */
package com.dorsarex.tappmarket.events;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class EventBus {

    private static final String TAG = EventBus.class.getSimpleName();
    private final Subject<BaseEvent, BaseEvent> subject = new SerializedSubject<>(PublishSubject.<BaseEvent>create());

    public Observable<BaseEvent> observe() {
        return subject.observeOn(AndroidSchedulers.mainThread());
    }

    public void post(BaseEvent event) {
        subject.onNext(event);
    }
}
