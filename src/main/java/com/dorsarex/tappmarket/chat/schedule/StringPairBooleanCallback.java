package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Keeps two strings in order so onMarkedForResend gets them as first and second.
 */
final class StringPairBooleanCallback implements Action1 {
	private final ChatSyncManager presenter;
	private final String first;
	private final String second;

	private StringPairBooleanCallback(final ChatSyncManager presenter, final String first, final String second) {
		this.presenter = presenter;
		this.first = first;
		this.second = second;
	}

	public static Action1 create(final ChatSyncManager presenter, final String first, final String second) {
		return new StringPairBooleanCallback(presenter, first, second);
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// Swapping first and second at creation would swap them here too.
		presenter.onMarkedForResend(first, second, (Boolean) arg0);
	}
}
