/*
 * Runnable holding one message string; running it shows that message through the activity's
 * showExternalAppFailure. Creating it shows nothing, so the caller decides when, and on which
 * thread, it runs.
 */
package com.dorsarex.tappmarket.networkinvitation;

final class SendMessageRunnable implements Runnable
{
	private final SendInvitationsActivity activity;
	private final String message;

	private SendMessageRunnable(SendInvitationsActivity activity, String message)
	{
		this.activity = activity;
		this.message = message;
	}

	public static Runnable create(SendInvitationsActivity activity, String message)
	{
		return new SendMessageRunnable(activity, message);
	}

	@Override
	public void run()
	{
		activity.showExternalAppFailure(message);
	}
}
