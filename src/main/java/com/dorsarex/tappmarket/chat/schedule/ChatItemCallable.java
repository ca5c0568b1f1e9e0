package com.dorsarex.tappmarket.chat.schedule;

import java.util.concurrent.Callable;

/**
 * Defers storeTextMessage for one ChatPostArgs until call() runs.
 */
final class ChatItemCallable implements Callable {
	private final ChatSyncManager presenter;
	private final ChatPostArgs item;

	private ChatItemCallable(final ChatSyncManager presenter, final ChatPostArgs item) {
		this.presenter = presenter;
		this.item = item;
	}

	public static Callable create(final ChatSyncManager presenter, final ChatPostArgs item) {
		return new ChatItemCallable(presenter, item);
	}

	@Override
	public java.lang.Object call() throws Exception {
		// The item reference captured at creation is passed unchanged.
		return presenter.storeTextMessage(item);
	}
}
