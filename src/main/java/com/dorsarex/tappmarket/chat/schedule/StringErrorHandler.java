package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Error handler for sync streams, keyed by the name captured at creation.
 */
final class StringErrorHandler implements Action1 {
	private final ChatSyncManager presenter;
	private final String name;

	private StringErrorHandler(final ChatSyncManager presenter, final String name) {
		this.presenter = presenter;
		this.name = name;
	}

	public static Action1 create(final ChatSyncManager presenter, final String name) {
		return new StringErrorHandler(presenter, name);
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// Routes the Throwable to onOlderMessagesError rather than onNewerMessagesError.
		presenter.onOlderMessagesError(name, (Throwable) arg0);
	}
}
