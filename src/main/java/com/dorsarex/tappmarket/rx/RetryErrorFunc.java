/*
 * Links retryWhen's stream of errors to RetryWithDelay. Each error goes to nextRetry, whose
 * returned Observable either waits and then triggers a resubscribe or passes the error on.
 */
package com.dorsarex.tappmarket.rx;

import rx.functions.Func1;

final class RetryErrorFunc implements Func1 {

    private final RetryWithDelay retryWithDelay;

    private RetryErrorFunc(RetryWithDelay retryWithDelay) {
        this.retryWithDelay = retryWithDelay;
    }

    public static Func1 create(RetryWithDelay retryWithDelay) {
        return new RetryErrorFunc(retryWithDelay);
    }

    @Override
    public Object call(Object error) {
        return retryWithDelay.nextRetry((Throwable)error);
    }
}
