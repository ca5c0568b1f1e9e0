/*
 * Turns each change of the fragment back stack into a call to the activity's updateToolbar, so the
 * toolbar is refreshed after every push or pop.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import android.support.v4.app.FragmentManager;

final class BackStackChangedListener implements FragmentManager.OnBackStackChangedListener {
	private final PaymentHistoryActivity activity;

	private BackStackChangedListener(PaymentHistoryActivity activity) {
		this.activity = activity;
	}

	public static FragmentManager.OnBackStackChangedListener create(PaymentHistoryActivity activity) {
		return new BackStackChangedListener(activity);
	}

	@Override
	public void onBackStackChanged() {
		activity.updateToolbar();
	}
}
