/*
 * Wraps ChatSyncManager.loadOlderChatPage in a raw Callable bound to one pageSize. The load runs
 * when call() is invoked, on the invoking thread, and its exceptions leave call() unchanged.
 */
package com.dorsarex.tappmarket.chat.schedule;

import java.util.concurrent.Callable;

/**
 * Defers loadOlderChatPage for one page size until call() runs.
 */
final class LoadOlderChatsCallable implements Callable {
	private final ChatSyncManager syncManager;
	/**
	 * Captured once, so a different page size needs a new callable.
	 */
	private final int pageSize;

	private LoadOlderChatsCallable(final ChatSyncManager syncManager, final int pageSize) {
		this.syncManager = syncManager;
		this.pageSize = pageSize;
	}

	public static Callable create(final ChatSyncManager syncManager, final int pageSize) {
		return new LoadOlderChatsCallable(syncManager, pageSize);
	}

	@Override
	public java.lang.Object call() throws Exception {
		// The Boolean result is boxed into the Object returned by call().
		return syncManager.loadOlderChatPage(pageSize);
	}
}
