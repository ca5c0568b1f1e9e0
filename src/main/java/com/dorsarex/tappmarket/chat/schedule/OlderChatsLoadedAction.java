/*
 * Success callback for older chat pages. Each call() hands the emitted value, cast to Boolean, to
 * ChatSyncManager.onOlderChatsLoaded together with the pageSize fixed at creation.
 */
package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Carries the page size into an Rx callback and forwards the emitted Boolean to onOlderChatsLoaded.
 */
final class OlderChatsLoadedAction implements Action1 {
	private final ChatSyncManager syncManager;
	private final int pageSize;

	private OlderChatsLoadedAction(final ChatSyncManager syncManager, final int pageSize) {
		this.syncManager = syncManager;
		this.pageSize = pageSize;
	}

	/**
	 * The constructor is private, so this is the only way to build one. A null syncManager is
	 * accepted here and fails only when call() runs.
	 */
	public static Action1 create(final ChatSyncManager syncManager, final int pageSize) {
		return new OlderChatsLoadedAction(syncManager, pageSize);
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// The unchecked cast throws ClassCastException if the stream emits anything other than a
		// Boolean.
		syncManager.onOlderChatsLoaded(pageSize, (Boolean) arg0);
	}
}
