package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Stateless shared instance for presenter-level error logging.
 */
final class PresenterErrorLogger implements Action1 {
	private final static PresenterErrorLogger INSTANCE = new PresenterErrorLogger();

	private PresenterErrorLogger() {
	}

	public static Action1 instance() {
		return INSTANCE;
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// Calls the static ignoreImageSaveError with the failure.
		ChatSyncManager.ignoreImageSaveError((Throwable) arg0);
	}
}
