package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Error callback that tags a Throwable with the name it was subscribed for.
 */
final class StringErrorCallback implements Action1 {
	private final ChatSyncManager presenter;
	private final String name;

	private StringErrorCallback(final ChatSyncManager presenter, final String name) {
		this.presenter = presenter;
		this.name = name;
	}

	public static Action1 create(final ChatSyncManager presenter, final String name) {
		return new StringErrorCallback(presenter, name);
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// Forwards the failure to onNewerMessagesError; a non-Throwable argument would fail the cast.
		presenter.onNewerMessagesError(name, (Throwable) arg0);
	}
}
