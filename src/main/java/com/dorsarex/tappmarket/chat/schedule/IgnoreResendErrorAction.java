/*
 * Casts each object it receives to Throwable and passes it to the static
 * ChatSyncManager.ignoreResendError. The constructor is private, so instance() is the only source
 * and always returns the one eagerly built object.
 */
package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Stateless shared instance that hands errors to ignoreResendError.
 */
final class IgnoreResendErrorAction implements Action1 {
	private final static IgnoreResendErrorAction INSTANCE = new IgnoreResendErrorAction();

	private IgnoreResendErrorAction() {
	}

	public static Action1 instance() {
		return INSTANCE;
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// Any exception thrown by the static handler escapes this callback.
		ChatSyncManager.ignoreResendError((Throwable) arg0);
	}
}
