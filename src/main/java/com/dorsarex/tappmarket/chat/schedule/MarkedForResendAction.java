/*
 * RxJava Action1 success callback after a resend mark. It casts the emitted value to Boolean and
 * calls onMarkedForResend with the messageId and chatId bound at creation.
 */
package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Keeps two strings in order so onMarkedForResend gets them as messageId and chatId.
 */
final class MarkedForResendAction implements Action1 {
	private final ChatSyncManager syncManager;
	private final String messageId;
	/**
	 * Kept only to pass back to onMarkedForResend; this class does nothing else with it.
	 */
	private final String chatId;

	private MarkedForResendAction(final ChatSyncManager syncManager, final String messageId, final String chatId) {
		this.syncManager = syncManager;
		this.messageId = messageId;
		this.chatId = chatId;
	}

	public static Action1 create(final ChatSyncManager syncManager, final String messageId, final String chatId) {
		return new MarkedForResendAction(syncManager, messageId, chatId);
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// Swapping messageId and chatId at creation would swap them here too.
		syncManager.onMarkedForResend(messageId, chatId, (Boolean) arg0);
	}
}
