/*
 * Adapts a ChatSyncManager into an RxJava error callback that passes each failure to its
 * onNewerChatsError handler.
 */
package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

final class ErrorNotifier implements Action1 {
	private final ChatSyncManager presenter;

	private ErrorNotifier(final ChatSyncManager presenter) {
		this.presenter = presenter;
	}

	/**
	 * Each call returns a new callback bound to the given manager.
	 */
	public static Action1 create(final ChatSyncManager presenter) {
		return new ErrorNotifier(presenter);
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// Passes the failure to onNewerChatsError, unlike ErrorReporter.
		presenter.onNewerChatsError((Throwable) arg0);
	}
}
