/*
 * Error callback for text saves. The received object is cast to Throwable, so a non-Throwable
 * fails with ClassCastException; instance() always returns the one object created at class load.
 */
package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Stateless shared instance that hands errors to ignoreTextSaveError.
 */
final class IgnoreTextSaveErrorAction implements Action1 {
	private final static IgnoreTextSaveErrorAction INSTANCE = new IgnoreTextSaveErrorAction();

	private IgnoreTextSaveErrorAction() {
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
