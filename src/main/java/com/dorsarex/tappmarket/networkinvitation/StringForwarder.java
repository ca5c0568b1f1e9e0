package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action1;

/**
 * Forwards each emitted String to the presenter's network background; any other item type fails the
 * cast.
 */
final class StringForwarder implements Action1
{
	private final InvitationPresenter presenter;

	private StringForwarder(InvitationPresenter presenter)
	{
		this.presenter = presenter;
	}

	public static Action1 create(InvitationPresenter presenter)
	{
		return new StringForwarder(presenter);
	}

	@Override
	public void call (Object arg0)
	{
		presenter.showNetworkBackground((String)arg0);
	}
}
