/*
 * Wraps an ErrorHandlingCallAdapter as an RxJava Func1 so that onErrorResumeNext can pass each
 * error to toError. That returns an Observable which fails with the mapped ApiException.
 */
package com.dorsarex.tappmarket.errors;

import rx.functions.Func1;

/**
 * Maps errors to their ApiException conversion
 */
final class ErrorMappingFunc implements Func1 {

    private final RxErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter handler;

    private ErrorMappingFunc(RxErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter handler) {
        this.handler = handler;
    }

    public static Func1 create(RxErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter handler) {
        return new ErrorMappingFunc(handler);
    }

    @Override
    public Object call(Object error) {
        return handler.toError(error);
    }
}
