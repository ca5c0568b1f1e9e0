package com.dorsarex.tappmarket.rx;

import rx.Observable;
import rx.Observer;

/**
 * Sends a null to the error observer for every item that passes through.
 */
public class NullEmitTransformer<T> implements Observable.Transformer<T, T> {

    private final Observer<Throwable> errorObserver;

    public NullEmitTransformer(Observer<Throwable> errorObserver) {
        this.errorObserver = errorObserver;
    }

    @Override
    public Observable<T> call(Observable<T> observable) {
        // Every item passes downstream unchanged; only a side effect on the error observer is
        // added.
        return observable.doOnNext(OnNextForwarder.create(this));
    }

    void emitNull(Object o) {
        // The item is ignored, so a null reaching the observer means "an item arrived".
        errorObserver.onNext(null);
    }
}
