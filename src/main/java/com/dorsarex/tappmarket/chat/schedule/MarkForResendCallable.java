/*
 * Wraps ChatSyncManager.markForResend for one messageId in a raw Callable and returns its result
 * as the Callable's value; any exception it throws propagates out of call().
 */
package com.dorsarex.tappmarket.chat.schedule;

import java.util.concurrent.Callable;

/**
 * Defers markForResend for one messageId until call() runs.
 */
final class MarkForResendCallable implements Callable {
	private final ChatSyncManager syncManager;
	/**
	 * Fixed at creation, so repeated call() invocations mark the same message.
	 */
	private final String messageId;

	private MarkForResendCallable(final ChatSyncManager syncManager, final String messageId) {
		this.syncManager = syncManager;
		this.messageId = messageId;
	}

	public static Callable create(final ChatSyncManager syncManager, final String messageId) {
		return new MarkForResendCallable(syncManager, messageId);
	}

	@Override
	public java.lang.Object call() throws Exception {
		// The store update happens on the invoking thread.
		return syncManager.markForResend(messageId);
	}
}
