/*
 * RxJava Action1 success callback for a stored image message. It casts the emitted value to
 * Boolean and calls onImageMessageSaved with the ChatSendArgs bound when it was created.
 */
package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Pairs a ChatSendArgs with the Boolean result of its save.
 */
final class ImageMessageSavedAction implements Action1 {
	private final ChatSyncManager syncManager;
	/**
	 * These are the args the callback reports for; the reference is passed through unchanged.
	 */
	private final ChatSendArgs item;

	private ImageMessageSavedAction(final ChatSyncManager syncManager, final ChatSendArgs item) {
		this.syncManager = syncManager;
		this.item = item;
	}

	public static Action1 create(final ChatSyncManager syncManager, final ChatSendArgs item) {
		return new ImageMessageSavedAction(syncManager, item);
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// Reports the result through onImageMessageSaved for that item.
		syncManager.onImageMessageSaved(item, (Boolean) arg0);
	}
}
