/*
 * RxJava Action1 used as an error callback. It casts the received object to Throwable and hands
 * it, with the chatId bound at creation, to ChatSyncManager.onEarliestCheckError.
 */
package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Error callback for the earliest-message check, keyed by the chatId captured at creation.
 */
final class EarliestCheckErrorAction implements Action1 {
	private final ChatSyncManager syncManager;
	private final String chatId;

	private EarliestCheckErrorAction(final ChatSyncManager syncManager, final String chatId) {
		this.syncManager = syncManager;
		this.chatId = chatId;
	}

	/**
	 * Each subscription needs its own instance, because the chatId is fixed per object.
	 */
	public static Action1 create(final ChatSyncManager syncManager, final String chatId) {
		return new EarliestCheckErrorAction(syncManager, chatId);
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// Forwards the failure to onEarliestCheckError for that chatId.
		syncManager.onEarliestCheckError(chatId, (Throwable) arg0);
	}
}
