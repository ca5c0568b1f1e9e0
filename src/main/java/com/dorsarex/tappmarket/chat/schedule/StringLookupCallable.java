package com.dorsarex.tappmarket.chat.schedule;

import java.util.concurrent.Callable;

/**
 * Defers the markForResend lookup for one key until call() runs.
 */
final class StringLookupCallable implements Callable {
	private final ChatSyncManager presenter;
	private final String key;

	private StringLookupCallable(final ChatSyncManager presenter, final String key) {
		this.presenter = presenter;
		this.key = key;
	}

	public static Callable create(final ChatSyncManager presenter, final String key) {
		return new StringLookupCallable(presenter, key);
	}

	@Override
	public java.lang.Object call() throws Exception {
		// The lookup happens on the invoking thread.
		return presenter.markForResend(key);
	}
}
