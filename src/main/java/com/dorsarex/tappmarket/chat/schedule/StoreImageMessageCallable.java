/*
 * Wraps ChatSyncManager.storeImageMessage for one ChatSendArgs in a raw Callable and returns its
 * result as the Callable's value; exceptions from the store propagate out of call().
 */
package com.dorsarex.tappmarket.chat.schedule;

import java.util.concurrent.Callable;

/**
 * Defers storeImageMessage for one ChatSendArgs until call() runs.
 */
final class StoreImageMessageCallable implements Callable {
	private final ChatSyncManager syncManager;
	private final ChatSendArgs item;

	private StoreImageMessageCallable(final ChatSyncManager syncManager, final ChatSendArgs item) {
		this.syncManager = syncManager;
		this.item = item;
	}

	/**
	 * Creating the callable stores nothing; each call() stores the message again.
	 */
	public static Callable create(final ChatSyncManager syncManager, final ChatSendArgs item) {
		return new StoreImageMessageCallable(syncManager, item);
	}

	@Override
	public java.lang.Object call() throws Exception {
		// The save runs on whatever thread invokes call(), not at creation.
		return syncManager.storeImageMessage(item);
	}
}
