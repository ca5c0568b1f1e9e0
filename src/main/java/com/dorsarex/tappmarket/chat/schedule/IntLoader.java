package com.dorsarex.tappmarket.chat.schedule;

import java.util.concurrent.Callable;

/**
 * Defers loadNewerChatPage for one id until call() runs.
 */
final class IntLoader implements Callable {
	private final ChatSyncManager presenter;
	private final int id;

	private IntLoader(final ChatSyncManager presenter, final int id) {
		this.presenter = presenter;
		this.id = id;
	}

	public static Callable create(final ChatSyncManager presenter, final int id) {
		return new IntLoader(presenter, id);
	}

	@Override
	public java.lang.Object call() throws Exception {
		// The value is returned as Object for the raw Callable.
		return presenter.loadNewerChatPage(id);
	}
}
