/*
 * Supplies one shared function that turns a Throwable into an Observable that emits only that
 * error.
 */
package com.dorsarex.tappmarket.chat.schedule;

import rx.Observable;
import rx.functions.Func1;

final class ErrorObservableFunction implements Func1 {
	/**
	 * Holds no state, so one instance serves every caller.
	 */
	private final static ErrorObservableFunction INSTANCE = new ErrorObservableFunction();

	private ErrorObservableFunction() {
	}

	public static Func1 instance() {
		return INSTANCE;
	}

	@Override
	public java.lang.Object call(final java.lang.Object arg0) {
		return Observable.error((Throwable) arg0);
	}
}
