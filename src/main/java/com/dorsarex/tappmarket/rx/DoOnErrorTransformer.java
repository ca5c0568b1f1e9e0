/*
 * Transformer for compose() that copies each error of the stream to a separate Observer as an
 * onNext item, while the error still continues downstream.
 */
package com.dorsarex.tappmarket.rx;

import rx.Observable;
import rx.Observer;

public class DoOnErrorTransformer<T> implements Observable.Transformer<T, T> {

    private final Observer<Throwable> errorObserver;

    public DoOnErrorTransformer(Observer<Throwable> errorObserver) {
        this.errorObserver = errorObserver;
    }

    @Override
    public Observable<T> call(Observable<T> observable) {
        // doOnError runs the action before the error reaches the downstream subscriber.
        return observable.doOnError(ErrorObserverAction.create(errorObserver));
    }
}
