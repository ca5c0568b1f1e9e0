/*
 * Adapts the presenter's chat-loading step to the RxJava Action0 interface. create returns only
 * the interface, and each call forwards to presenter.showChatLoading on whichever thread runs the
 * action.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action0;

/**
 * Used as a doOnSubscribe hook, so the presenter shows the chat loading when the request starts.
 */
final class ShowChatLoadingAction implements Action0
{
	/**
	 * The action holds a strong reference to the presenter for as long as the subscription keeps
	 * it.
	 */
	private final InvitationPresenter presenter;

	private ShowChatLoadingAction(InvitationPresenter presenter)
	{
		this.presenter = presenter;
	}

	public static Action0 create(InvitationPresenter presenter)
	{
		return new ShowChatLoadingAction(presenter);
	}

	@Override
	public void call()
	{
		presenter.showChatLoading();
	}
}
