/*
 * RxJava Action1 that casts each received object to Throwable and passes it, with the chatId bound
 * at creation, to ChatSyncManager.onOlderMessagesError.
 */
package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Error handler for older-message loads, keyed by the chatId captured at creation.
 */
final class OlderMessagesErrorAction implements Action1 {
	private final ChatSyncManager syncManager;
	private final String chatId;

	private OlderMessagesErrorAction(final ChatSyncManager syncManager, final String chatId) {
		this.syncManager = syncManager;
		this.chatId = chatId;
	}

	/**
	 * Build one per subscription so each error is reported against the right chat.
	 */
	public static Action1 create(final ChatSyncManager syncManager, final String chatId) {
		return new OlderMessagesErrorAction(syncManager, chatId);
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// Routes the Throwable to onOlderMessagesError rather than onNewerMessagesError.
		syncManager.onOlderMessagesError(chatId, (Throwable) arg0);
	}
}
