/*
 * Binds a ChatSyncManager, a chatId and a pageSize into a raw Callable whose call() runs
 * loadOlderMessagePage with them and returns the result as an Object.
 */
package com.dorsarex.tappmarket.chat.schedule;

import java.util.concurrent.Callable;

/**
 * Defers loadOlderMessagePage until the Callable runs, so the load happens on the subscribing thread.
 */
final class LoadOlderMessagesCallable implements Callable {
	private final ChatSyncManager syncManager;
	private final String chatId;
	private final int pageSize;

	private LoadOlderMessagesCallable(final ChatSyncManager syncManager, final String chatId, final int pageSize) {
		this.syncManager = syncManager;
		this.chatId = chatId;
		this.pageSize = pageSize;
	}

	/**
	 * Nothing is loaded here. The work starts only when the returned Callable is called, and each
	 * call() loads again.
	 */
	public static Callable create(final ChatSyncManager syncManager, final String chatId, final int pageSize) {
		return new LoadOlderMessagesCallable(syncManager, chatId, pageSize);
	}

	@Override
	public java.lang.Object call() throws Exception {
		// Any exception from loadOlderMessagePage propagates out of call() to the caller.
		return syncManager.loadOlderMessagePage(chatId, pageSize);
	}
}
