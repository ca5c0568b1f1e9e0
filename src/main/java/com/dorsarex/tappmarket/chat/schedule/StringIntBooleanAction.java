package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Binds a name and id so the Boolean result reaches onEarliestMessageChecked.
 */
final class StringIntBooleanAction implements Action1 {
	private final ChatSyncManager presenter;
	private final String name;
	private final int id;

	private StringIntBooleanAction(final ChatSyncManager presenter, final String name, final int id) {
		this.presenter = presenter;
		this.name = name;
		this.id = id;
	}

	public static Action1 create(final ChatSyncManager presenter, final String name, final int id) {
		return new StringIntBooleanAction(presenter, name, id);
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// The argument order name, id must match onEarliestMessageChecked.
		presenter.onEarliestMessageChecked(name, id, (Boolean) arg0);
	}
}
