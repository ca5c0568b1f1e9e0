/*
 * Wraps ChatSyncManager.storeTextMessage for one ChatPostArgs in a raw Callable. The save runs on
 * whichever thread invokes call(), and its result or exception comes out of call().
 */
package com.dorsarex.tappmarket.chat.schedule;

import java.util.concurrent.Callable;

/**
 * Defers storeTextMessage for one ChatPostArgs until call() runs.
 */
final class StoreTextMessageCallable implements Callable {
	private final ChatSyncManager syncManager;
	private final ChatPostArgs item;

	private StoreTextMessageCallable(final ChatSyncManager syncManager, final ChatPostArgs item) {
		this.syncManager = syncManager;
		this.item = item;
	}

	/**
	 * No work happens at creation; each call() stores the message again.
	 */
	public static Callable create(final ChatSyncManager syncManager, final ChatPostArgs item) {
		return new StoreTextMessageCallable(syncManager, item);
	}

	@Override
	public java.lang.Object call() throws Exception {
		// The item reference captured at creation is passed unchanged.
		return syncManager.storeTextMessage(item);
	}
}
