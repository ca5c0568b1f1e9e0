/*
 * Binds a ChatSyncManager and one ChatPostArgs into an RxJava callback, so a later save result is
 * handed back with the post it concerns; instances come only from create, since the constructor is
 * private.
 */
package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Pairs a ChatPostArgs with the Boolean result of its save.
 */
final class TextMessageSavedAction implements Action1 {
	private final ChatSyncManager syncManager;
	private final ChatPostArgs item;

	private TextMessageSavedAction(final ChatSyncManager syncManager, final ChatPostArgs item) {
		this.syncManager = syncManager;
		this.item = item;
	}

	public static Action1 create(final ChatSyncManager syncManager, final ChatPostArgs item) {
		return new TextMessageSavedAction(syncManager, item);
	}

	/**
	 * The cast throws ClassCastException for any value that isn't a Boolean; a null passes through
	 * as null.
	 */
	@Override
	public void call(final java.lang.Object arg0) {
		// Sends the result to onTextMessageSaved for the same item that was saved.
		syncManager.onTextMessageSaved(item, (Boolean) arg0);
	}
}
