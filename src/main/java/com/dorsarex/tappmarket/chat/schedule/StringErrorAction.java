package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Error callback keyed by the name captured at creation.
 */
final class StringErrorAction implements Action1 {
	private final ChatSyncManager presenter;
	private final String name;

	private StringErrorAction(final ChatSyncManager presenter, final String name) {
		this.presenter = presenter;
		this.name = name;
	}

	public static Action1 create(final ChatSyncManager presenter, final String name) {
		return new StringErrorAction(presenter, name);
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// Forwards the failure to onEarliestCheckError for that name.
		presenter.onEarliestCheckError(name, (Throwable) arg0);
	}
}
