package com.dorsarex.tappmarket.chat.schedule;

import java.util.concurrent.Callable;

/**
 * Defers the checkReachedEarliestMessage check for one name.
 */
final class StringCallable implements Callable {
	private final ChatSyncManager presenter;
	private final String name;

	private StringCallable(final ChatSyncManager presenter, final String name) {
		this.presenter = presenter;
		this.name = name;
	}

	public static Callable create(final ChatSyncManager presenter, final String name) {
		return new StringCallable(presenter, name);
	}

	@Override
	public java.lang.Object call() throws Exception {
		// Exceptions from checkReachedEarliestMessage propagate out of call().
		return presenter.checkReachedEarliestMessage(name);
	}
}
