package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action0;

/**
 * Adapts an Rx completion callback so the presenter learns when the stream has finished.
 */
final class CompletionForwarder implements Action0
{
	private final InvitationPresenter presenter;

	private CompletionForwarder(InvitationPresenter presenter)
	{
		this.presenter = presenter;
	}

	public static Action0 create(InvitationPresenter presenter)
	{
		return new CompletionForwarder(presenter);
	}

	@Override
	public void call()
	{
		presenter.hideLoading();
	}
}
