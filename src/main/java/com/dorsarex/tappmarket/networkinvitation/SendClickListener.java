/*
 * Click listener that passes the EditText it was built with, plus the clicked view, to the
 * activity's onInviteClicked. This lets the activity read the input when the button is pressed.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.view.View;
import android.widget.EditText;

final class SendClickListener implements View.OnClickListener
{
	private final SendInvitationsActivity activity;
	private final EditText input;

	private SendClickListener(SendInvitationsActivity activity, EditText editText)
	{
		this.activity = activity;
		this.input = editText;
	}

	public static View.OnClickListener create(SendInvitationsActivity activity, EditText editText)
	{
		return new SendClickListener(activity, editText);
	}

	@Override
	public void onClick(View v)
	{
		activity.onInviteClicked(input, v);
	}
}
