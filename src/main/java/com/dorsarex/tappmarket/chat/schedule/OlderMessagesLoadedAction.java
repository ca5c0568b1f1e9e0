/*
 * Success callback for older-message pages. call() casts the emitted value to Boolean and calls
 * onOlderMessagesLoaded with the chatId and pageSize bound at creation, so one instance serves one
 * chat and one page size.
 */
package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Binds a chatId and pageSize so the Boolean result reaches onOlderMessagesLoaded with both.
 */
final class OlderMessagesLoadedAction implements Action1 {
	private final ChatSyncManager syncManager;
	private final String chatId;
	/**
	 * Only forwarded; this class never reads it.
	 */
	private final int pageSize;

	private OlderMessagesLoadedAction(final ChatSyncManager syncManager, final String chatId, final int pageSize) {
		this.syncManager = syncManager;
		this.chatId = chatId;
		this.pageSize = pageSize;
	}

	public static Action1 create(final ChatSyncManager syncManager, final String chatId, final int pageSize) {
		return new OlderMessagesLoadedAction(syncManager, chatId, pageSize);
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// A null emission passes the cast and arrives as a null Boolean.
		syncManager.onOlderMessagesLoaded(chatId, pageSize, (Boolean) arg0);
	}
}
