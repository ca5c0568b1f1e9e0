/*
 * RxJava Action1 success callback for newer chat pages. It casts the emitted value to Boolean and
 * passes it, with the pageSize bound at creation, to ChatSyncManager.onNewerChatsLoaded.
 */
package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Carries the page size and forwards the Boolean to onNewerChatsLoaded, not onOlderChatsLoaded.
 */
final class NewerChatsLoadedAction implements Action1 {
	private final ChatSyncManager syncManager;
	private final int pageSize;

	private NewerChatsLoadedAction(final ChatSyncManager syncManager, final int pageSize) {
		this.syncManager = syncManager;
		this.pageSize = pageSize;
	}

	/**
	 * Build one instance per subscription, since the page size is fixed per object.
	 */
	public static Action1 create(final ChatSyncManager syncManager, final int pageSize) {
		return new NewerChatsLoadedAction(syncManager, pageSize);
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// The emitted value must be a Boolean or the cast fails.
		syncManager.onNewerChatsLoaded(pageSize, (Boolean) arg0);
	}
}
