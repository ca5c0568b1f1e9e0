/*
 * Wraps ChatSyncManager.loadNewerMessagePage for one chat and page size in a raw Callable. The
 * load happens only when call() is invoked, on the caller's thread, and exceptions from the load
 * propagate out of call().
 */
package com.dorsarex.tappmarket.chat.schedule;

import java.util.concurrent.Callable;

/**
 * Defers loadNewerMessagePage for the bound chatId and pageSize until call() is invoked.
 */
final class LoadNewerMessagesCallable implements Callable {
	private final ChatSyncManager syncManager;
	private final String chatId;
	/**
	 * Passed through unchecked, so a zero or negative value reaches loadNewerMessagePage as it is.
	 */
	private final int pageSize;

	private LoadNewerMessagesCallable(final ChatSyncManager syncManager, final String chatId, final int pageSize) {
		this.syncManager = syncManager;
		this.chatId = chatId;
		this.pageSize = pageSize;
	}

	public static Callable create(final ChatSyncManager syncManager, final String chatId, final int pageSize) {
		return new LoadNewerMessagesCallable(syncManager, chatId, pageSize);
	}

	@Override
	public java.lang.Object call() throws Exception {
		// Returns whatever loadNewerMessagePage yields, boxed as Object for the raw Callable.
		return syncManager.loadNewerMessagePage(chatId, pageSize);
	}
}
