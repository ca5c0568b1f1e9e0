package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Carries an id and forwards the Boolean to onNewerChatsLoaded, not onOlderChatsLoaded.
 */
final class SyncResultByIdCallback implements Action1 {
	private final ChatSyncManager presenter;
	private final int id;

	private SyncResultByIdCallback(final ChatSyncManager presenter, final int id) {
		this.presenter = presenter;
		this.id = id;
	}

	public static Action1 create(final ChatSyncManager presenter, final int id) {
		return new SyncResultByIdCallback(presenter, id);
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// The emitted value must be a Boolean or the cast fails.
		presenter.onNewerChatsLoaded(id, (Boolean) arg0);
	}
}
