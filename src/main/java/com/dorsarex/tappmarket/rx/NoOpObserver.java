/*
 * Observer base with empty onCompleted and onNext, so subclasses only need to implement onError.
 */
package com.dorsarex.tappmarket.rx;

import rx.Observer;

public abstract class NoOpObserver<T> implements Observer<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
    }
}
