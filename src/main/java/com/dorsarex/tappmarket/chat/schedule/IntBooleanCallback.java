package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Carries an id into an Rx callback and forwards the emitted Boolean to onOlderChatsLoaded.
 */
final class IntBooleanCallback implements Action1 {
	private final ChatSyncManager presenter;
	private final int id;

	private IntBooleanCallback(final ChatSyncManager presenter, final int id) {
		this.presenter = presenter;
		this.id = id;
	}

	public static Action1 create(final ChatSyncManager presenter, final int id) {
		return new IntBooleanCallback(presenter, id);
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// The unchecked cast throws ClassCastException if the stream emits anything other than a
		// Boolean.
		presenter.onOlderChatsLoaded(id, (Boolean) arg0);
	}
}
