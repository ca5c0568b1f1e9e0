package com.dorsarex.tappmarket.chat.schedule;

import java.util.concurrent.Callable;

/**
 * Defers loadOlderChatPage for one id until call() runs.
 */
final class IntCallable implements Callable {
	private final ChatSyncManager presenter;
	private final int id;

	private IntCallable(final ChatSyncManager presenter, final int id) {
		this.presenter = presenter;
		this.id = id;
	}

	public static Callable create(final ChatSyncManager presenter, final int id) {
		return new IntCallable(presenter, id);
	}

	@Override
	public java.lang.Object call() throws Exception {
		// The int id is boxed into the Object returned by call().
		return presenter.loadOlderChatPage(id);
	}
}
