/*
 * Singleton RxJava error action that prints each received throwable's stack trace to standard
 * error.
 */
package com.dorsarex.tappmarket.messageSearch;

import rx.functions.Action1;

final class ErrorLogger implements Action1<Throwable>
{
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void call(Throwable throwable)
    {
        throwable.printStackTrace();
    }
}
