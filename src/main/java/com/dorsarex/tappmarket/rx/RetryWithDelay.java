/*
 * Function for retryWhen that resubscribes to a failing source after a fixed delay until its retry
 * budget runs out, then lets the last error through.
 */
package com.dorsarex.tappmarket.rx;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final int maxRetries;
    private final int delayMillis;
    /**
     * Counts errors for the whole life of this instance and is only ever incremented, so every
     * stream that uses one instance draws on the same budget.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        retryCount = 0;
    }

    Observable nextRetry(Throwable throwable) {
        retryCount += 1;
        // With maxRetries 3, the first and second errors each wait delayMillis and retry, and the
        // third is emitted as the error. The source is therefore subscribed at most three times.
        if (retryCount < maxRetries) {
            return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
        }
        return Observable.error(throwable);
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        // flatMap turns each error into a timer or an error Observable. A timer tick makes
        // retryWhen resubscribe, and an error ends the stream.
        return attempts.flatMap(RetryErrorFunc.create(this));
    }
}
