/*
 * Stateless RxJava action, shared through one static instance, that hands each error to the
 * presenter's static ignoreBackgroundError.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action1;

final class ErrorLogAction implements Action1
{
	private static final ErrorLogAction INSTANCE = new ErrorLogAction();

	private ErrorLogAction()
	{
	}

	public static Action1 getInstance()
	{
		return INSTANCE;
	}

	@Override
	public void call (Object error)
	{
		InvitationPresenter.ignoreBackgroundError((Throwable)error);
	}
}
