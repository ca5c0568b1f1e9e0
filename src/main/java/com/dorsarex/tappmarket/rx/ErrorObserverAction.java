/*
 * Action1 used by DoOnErrorTransformer that hands each received throwable to the wrapped Observer
 * as an ordinary onNext item.
 */
package com.dorsarex.tappmarket.rx;

import rx.Observer;
import rx.functions.Action1;

final class ErrorObserverAction implements Action1 {

    private final Observer observer;

    private ErrorObserverAction(Observer observer) {
        this.observer = observer;
    }

    public static Action1 create(Observer observer) {
        return new ErrorObserverAction(observer);
    }

    @Override
    public void call(Object throwable) {
        // Using onNext rather than onError keeps the observer open for later errors.
        observer.onNext(throwable);
    }
}
