/*
 * Wraps ChatSyncManager.loadNewerChatPage in a raw Callable bound to one pageSize. The page load
 * runs on whatever thread later invokes call(), and its result becomes the Callable's value.
 */
package com.dorsarex.tappmarket.chat.schedule;

import java.util.concurrent.Callable;

/**
 * Defers loadNewerChatPage for one page size until call() runs.
 */
final class LoadNewerChatsCallable implements Callable {
	private final ChatSyncManager syncManager;
	/**
	 * Fixed at creation, so every call() requests the same page size.
	 */
	private final int pageSize;

	private LoadNewerChatsCallable(final ChatSyncManager syncManager, final int pageSize) {
		this.syncManager = syncManager;
		this.pageSize = pageSize;
	}

	public static Callable create(final ChatSyncManager syncManager, final int pageSize) {
		return new LoadNewerChatsCallable(syncManager, pageSize);
	}

	@Override
	public java.lang.Object call() throws Exception {
		// The value is returned as Object for the raw Callable.
		return syncManager.loadNewerChatPage(pageSize);
	}
}
