/*
 * Wraps ChatSyncManager.checkReachedEarliestMessage for one chatId in a raw Callable. The check
 * runs only when call() is invoked, on the invoking thread, and its result becomes the Callable's
 * value.
 */
package com.dorsarex.tappmarket.chat.schedule;

import java.util.concurrent.Callable;

/**
 * Defers the checkReachedEarliestMessage check for one chatId.
 */
final class CheckEarliestMessageCallable implements Callable {
	private final ChatSyncManager syncManager;
	/**
	 * Captured at creation, so every call() checks this same chat.
	 */
	private final String chatId;

	private CheckEarliestMessageCallable(final ChatSyncManager syncManager, final String chatId) {
		this.syncManager = syncManager;
		this.chatId = chatId;
	}

	public static Callable create(final ChatSyncManager syncManager, final String chatId) {
		return new CheckEarliestMessageCallable(syncManager, chatId);
	}

	@Override
	public java.lang.Object call() throws Exception {
		// Exceptions from checkReachedEarliestMessage propagate out of call().
		return syncManager.checkReachedEarliestMessage(chatId);
	}
}
