package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import android.view.View;


/**
 * OnLongClick (OnLongClickListener).
 */
final class WebViewLongClickListener implements View.OnLongClickListener {

	private static final WebViewLongClickListener INSTANCE = new WebViewLongClickListener();

	private WebViewLongClickListener() {

	}

	public static View.OnLongClickListener getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean onLongClick(View view) {
		// Returns whatever the activity's static helper decides; a true result consumes the long
		// click, so the WebView's default long-press handling does not run.
		return BalanceDepositWebViewActivity.access$3000(view);
	}
}
