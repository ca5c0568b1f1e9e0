package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Stateless, so one shared instance serves every subscription.
 */
final class ErrorLogger implements Action1 {
	private final static ErrorLogger INSTANCE = new ErrorLogger();

	private ErrorLogger() {
	}

	public static Action1 instance() {
		return INSTANCE;
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// Delegates to the static ignoreTextSaveError on ChatSyncManager.
		ChatSyncManager.ignoreTextSaveError((Throwable) arg0);
	}
}
