/*
 * Wraps a completion fragment, an action id and a message into a click listener, so a click passes
 * all three plus the clicked view to the fragment's onDoneClicked.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.view.View;

final class CompleteRegistrationClickListener implements View.OnClickListener {
	private final CompleteRegistrationFragment completionFragment;
	private final int actionId;
	private final String message;

	private CompleteRegistrationClickListener(CompleteRegistrationFragment completionFragment, int actionId, String message) {
		this.completionFragment = completionFragment;
		this.actionId = actionId;
		this.message = message;
	}

	public static View.OnClickListener create(CompleteRegistrationFragment completionFragment, int actionId, String message) {
		return new CompleteRegistrationClickListener(completionFragment, actionId, message);
	}

	@Override
	public void onClick(final View v) {
		// The values are fixed when the listener is created, so every click on the view sends the
		// same actionId and message.
		completionFragment.onDoneClicked(actionId, message, v);
	}
}
