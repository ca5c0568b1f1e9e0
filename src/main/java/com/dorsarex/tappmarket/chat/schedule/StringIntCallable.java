package com.dorsarex.tappmarket.chat.schedule;

import java.util.concurrent.Callable;

/**
 * Defers loadOlderMessagePage until the Callable runs, so the check happens on the subscribing thread.
 */
final class StringIntCallable implements Callable {
	private final ChatSyncManager presenter;
	private final String name;
	private final int id;

	private StringIntCallable(final ChatSyncManager presenter, final String name, final int id) {
		this.presenter = presenter;
		this.name = name;
		this.id = id;
	}

	public static Callable create(final ChatSyncManager presenter, final String name, final int id) {
		return new StringIntCallable(presenter, name, id);
	}

	@Override
	public java.lang.Object call() throws Exception {
		// Any exception from loadOlderMessagePage propagates out of call() to the caller.
		return presenter.loadOlderMessagePage(name, id);
	}
}
