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
		// A true result consumes the long click, so the WebView's default long-press handling (text
		// selection and copy) does not run on the payment page, which FLAG_SECURE also protects.
		return true;
	}
}
