package com.dorsarex.tappmarket.chat.schedule;

import rx.functions.Action1;

/**
 * Pairs a ChatPostArgs with the Boolean result of its check.
 */
final class ChatItemBooleanCallback implements Action1 {
	private final ChatSyncManager presenter;
	private final ChatPostArgs item;

	private ChatItemBooleanCallback(final ChatSyncManager presenter, final ChatPostArgs item) {
		this.presenter = presenter;
		this.item = item;
	}

	public static Action1 create(final ChatSyncManager presenter, final ChatPostArgs item) {
		return new ChatItemBooleanCallback(presenter, item);
	}

	@Override
	public void call(final java.lang.Object arg0) {
		// Sends the result to onTextMessageSaved for the same item that was checked.
		presenter.onTextMessageSaved(item, (Boolean) arg0);
	}
}
