/*
 * RxJava Action1 success callback for the earliest-message check. It casts the emitted value to
 * Boolean and calls onEarliestMessageChecked with the chatId and pageSize captured at creation.
 */
package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Binds a chatId and pageSize so the Boolean result reaches onEarliestMessageChecked.
 */
final class EarliestMessageCheckedAction implements Action1 {
	private final ChatSyncManager syncManager;
	private final String chatId;
	/**
	 * Only carried through to onEarliestMessageChecked; this class never reads it itself.
	 */
	private final int pageSize;

	private EarliestMessageCheckedAction(final ChatSyncManager syncManager, final String chatId, final int pageSize) {
		this.syncManager = syncManager;
		this.chatId = chatId;
		this.pageSize = pageSize;
	}

	public static Action1 create(final ChatSyncManager syncManager, final String chatId, final int pageSize) {
		return new EarliestMessageCheckedAction(syncManager, chatId, pageSize);
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// The argument order chatId, pageSize must match onEarliestMessageChecked.
		syncManager.onEarliestMessageChecked(chatId, pageSize, (Boolean) arg0);
	}
}
