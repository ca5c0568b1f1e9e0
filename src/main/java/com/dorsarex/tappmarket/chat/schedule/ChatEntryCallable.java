package com.dorsarex.tappmarket.chat.schedule;

import java.util.concurrent.Callable;

/**
 * Defers storeImageMessage for one ChatSendArgs until call() runs.
 */
final class ChatEntryCallable implements Callable {
	private final ChatSyncManager presenter;
	private final ChatSendArgs entry;

	private ChatEntryCallable(final ChatSyncManager presenter, final ChatSendArgs entry) {
		this.presenter = presenter;
		this.entry = entry;
	}

	public static Callable create(final ChatSyncManager presenter, final ChatSendArgs entry) {
		return new ChatEntryCallable(presenter, entry);
	}

	@Override
	public java.lang.Object call() throws Exception {
		// The check runs on whatever thread invokes call(), not at creation.
		return presenter.storeImageMessage(entry);
	}
}
