/*
 * RxJava action that passes each emitted item to the presenter's chat display. Items are cast to
 * ChatThread, so any other type throws ClassCastException.
 */
package com.dorsarex.tappmarket.networkinvitation;

import com.dorsarex.tappmarket.chat.store.ChatThread;

import rx.functions.Action1;

final class ChatMessageForwarder implements Action1
{
	private final InvitationPresenter presenter;

	private ChatMessageForwarder(InvitationPresenter presenter)
	{
		this.presenter = presenter;
	}

	public static Action1 create(InvitationPresenter presenter)
	{
		return new ChatMessageForwarder(presenter);
	}

	@Override
	public void call (Object chat)
	{
		presenter.showChatEvent((ChatThread)chat);
	}
}
