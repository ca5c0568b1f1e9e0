package com.dorsarex.tappmarket.chat.schedule;

import java.util.concurrent.Callable;

/**
 * Defers loadNewerMessagePage for the bound name and id until call() is invoked.
 */
final class StringIntLoader implements Callable {
	private final ChatSyncManager presenter;
	private final String name;
	private final int id;

	private StringIntLoader(final ChatSyncManager presenter, final String name, final int id) {
		this.presenter = presenter;
		this.name = name;
		this.id = id;
	}

	public static Callable create(final ChatSyncManager presenter, final String name, final int id) {
		return new StringIntLoader(presenter, name, id);
	}

	@Override
	public java.lang.Object call() throws Exception {
		// Returns whatever loadNewerMessagePage yields, boxed as Object for the raw Callable.
		return presenter.loadNewerMessagePage(name, id);
	}
}
