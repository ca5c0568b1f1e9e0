/*
 * Casts each received object to Throwable before calling the static
 * ChatSyncManager.ignoreImageSaveError. Because no per-call state is held, the private constructor
 * and instance() give every caller the same object.
 */
package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Stateless shared instance that hands errors to ignoreImageSaveError.
 */
final class IgnoreImageSaveErrorAction implements Action1 {
	private final static IgnoreImageSaveErrorAction INSTANCE = new IgnoreImageSaveErrorAction();

	private IgnoreImageSaveErrorAction() {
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
