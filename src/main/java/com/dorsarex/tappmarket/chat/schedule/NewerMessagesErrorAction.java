/*
 * RxJava Action1 used as an error handler for newer-message loads. Each instance holds one
 * ChatSyncManager and one chatId and forwards every failure it receives to onNewerMessagesError
 * with that chatId.
 */
package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Error callback for newer-message loads that tags a Throwable with the chatId it was subscribed for.
 */
final class NewerMessagesErrorAction implements Action1 {
	private final ChatSyncManager syncManager;
	/**
	 * Set once at creation; it identifies the chat the failure is reported for.
	 */
	private final String chatId;

	private NewerMessagesErrorAction(final ChatSyncManager syncManager, final String chatId) {
		this.syncManager = syncManager;
		this.chatId = chatId;
	}

	public static Action1 create(final ChatSyncManager syncManager, final String chatId) {
		return new NewerMessagesErrorAction(syncManager, chatId);
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// Forwards the failure to onNewerMessagesError; a non-Throwable argument would fail the cast.
		syncManager.onNewerMessagesError(chatId, (Throwable) arg0);
	}
}
