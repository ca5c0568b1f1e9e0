/*
 * Forwards a menu item click to the fragment's onRefreshClicked and returns its result, which
 * tells the menu whether the click was consumed.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import android.view.MenuItem;

final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
	private final PaymentHistoryFragment fragment;

	private MenuItemClickListener(PaymentHistoryFragment fragment) {
		this.fragment = fragment;
	}

	public static MenuItem.OnMenuItemClickListener create(PaymentHistoryFragment fragment) {
		return new MenuItemClickListener(fragment);
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		return fragment.onRefreshClicked(item);
	}
}
