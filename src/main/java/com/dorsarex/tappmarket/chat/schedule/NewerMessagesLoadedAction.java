/*
 * RxJava Action1 success callback for newer-message pages. It casts the emitted value to DatePair
 * and calls onNewerMessagesLoaded with the chatId and pageSize captured when it was built, so each
 * subscription needs its own instance.
 */
package com.dorsarex.tappmarket.chat.schedule;

import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange.DatePair;

import rx.functions.Action1;

/**
 * Binds a chatId and pageSize so an emitted DatePair reaches onNewerMessagesLoaded with its chat.
 */
final class NewerMessagesLoadedAction implements Action1 {
	private final ChatSyncManager syncManager;
	private final String chatId;
	/**
	 * Not read here; it is only forwarded to onNewerMessagesLoaded.
	 */
	private final int pageSize;

	private NewerMessagesLoadedAction(final ChatSyncManager syncManager, final String chatId, final int pageSize) {
		this.syncManager = syncManager;
		this.chatId = chatId;
		this.pageSize = pageSize;
	}

	public static Action1 create(final ChatSyncManager syncManager, final String chatId, final int pageSize) {
		return new NewerMessagesLoadedAction(syncManager, chatId, pageSize);
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// The emitted value must be a DatePair; any other type fails here with ClassCastException.
		syncManager.onNewerMessagesLoaded(chatId, pageSize, (DatePair) arg0);
	}
}
