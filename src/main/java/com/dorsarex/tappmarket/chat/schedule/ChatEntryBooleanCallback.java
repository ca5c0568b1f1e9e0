package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Pairs a ChatSendArgs with the Boolean result of its check.
 */
final class ChatEntryBooleanCallback implements Action1 {
	private final ChatSyncManager presenter;
	private final ChatSendArgs entry;

	private ChatEntryBooleanCallback(final ChatSyncManager presenter, final ChatSendArgs entry) {
		this.presenter = presenter;
		this.entry = entry;
	}

	public static Action1 create(final ChatSyncManager presenter, final ChatSendArgs entry) {
		return new ChatEntryBooleanCallback(presenter, entry);
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// Reports the result through onImageMessageSaved for that entry.
		presenter.onImageMessageSaved(entry, (Boolean) arg0);
	}
}
