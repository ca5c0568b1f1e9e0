/*
 * Adapts a ChatSyncManager into an RxJava error callback that passes each failure to its
 * onOlderChatsError handler.
 */
package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

final class ErrorReporter implements Action1 {
	private final ChatSyncManager presenter;

	private ErrorReporter(final ChatSyncManager presenter) {
		this.presenter = presenter;
	}

	/**
	 * Each call returns a new callback bound to the given manager.
	 */
	public static Action1 create(final ChatSyncManager presenter) {
		return new ErrorReporter(presenter);
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// Passes the failure to onOlderChatsError, unlike ErrorNotifier.
		presenter.onOlderChatsError((Throwable) arg0);
	}
}
