/*
 * RxJava action that passes each emitted error to the presenter's invitation error display. The
 * argument is cast to Throwable, so other types throw.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action1;

final class ErrorForwarder implements Action1
{
	private final InvitationPresenter presenter;

	private ErrorForwarder(InvitationPresenter presenter)
	{
		this.presenter = presenter;
	}

	public static Action1 create(InvitationPresenter presenter)
	{
		return new ErrorForwarder(presenter);
	}

	@Override
	public void call (Object error)
	{
		presenter.showInvitationError((Throwable)error);
	}
}
