package com.dorsarex.tappmarket.chat.schedule;

import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange.DatePair;

import rx.functions.Action1;

/**
 * Binds a name and id so an emitted DatePair reaches onNewerMessagesLoaded with its key.
 */
final class StringIntResultCallback implements Action1 {
	private final ChatSyncManager presenter;
	private final String name;
	private final int id;

	private StringIntResultCallback(final ChatSyncManager presenter, final String name, final int id) {
		this.presenter = presenter;
		this.name = name;
		this.id = id;
	}

	public static Action1 create(final ChatSyncManager presenter, final String name, final int id) {
		return new StringIntResultCallback(presenter, name, id);
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// The emitted value must be a DatePair; any other type fails here with ClassCastException.
		presenter.onNewerMessagesLoaded(name, id, (DatePair) arg0);
	}
}
