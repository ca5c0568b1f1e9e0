/*
 * Two-argument action that casts its arguments to a contact and a fallback Runnable and passes
 * both to the activity's sendToTarget.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action2;

final class SendInviteAction implements Action2
{
	private final SendInvitationsActivity activity;

	private SendInviteAction(SendInvitationsActivity activity)
	{
		this.activity = activity;
	}

	public static Action2 create(SendInvitationsActivity activity)
	{
		return new SendInviteAction(activity);
	}

	@Override
	public void call(Object contact, Object sendSmsFallback)
	{
		activity.sendToTarget((NetworkContact)contact, (Runnable)sendSmsFallback);
	}
}
