package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Binds a name and id so the Boolean result reaches onOlderMessagesLoaded with both keys.
 */
final class StringIntBooleanCallback implements Action1 {
	private final ChatSyncManager presenter;
	private final String name;
	private final int id;

	private StringIntBooleanCallback(final ChatSyncManager presenter, final String name, final int id) {
		this.presenter = presenter;
		this.name = name;
		this.id = id;
	}

	public static Action1 create(final ChatSyncManager presenter, final String name, final int id) {
		return new StringIntBooleanCallback(presenter, name, id);
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// A null emission passes the cast and arrives as a null Boolean.
		presenter.onOlderMessagesLoaded(name, id, (Boolean) arg0);
	}
}
