/*
 * Connects BalanceDepositWebViewActivity's animator, progress and web view fields to its layout
 * through ButterKnife, and nulls them on unbind.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import android.webkit.WebView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class BalanceDepositWebViewActivityBinding<T extends BalanceDepositWebViewActivity> implements Unbinder {

	protected T target;

	public BalanceDepositWebViewActivityBinding(final T target, Finder finder, Object source) {
		this.target = target;

		// All three lookups are required; a missing id or a wrong widget type fails at bind time,
		// with the quoted field name in the error.
		target.viewAnimator = finder.findRequiredViewAsType(source, R.id.viewAnimator, "field 'viewAnimator'", ViewAnimator.class);
		target.progressView = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
		target.webView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Unbinding twice throws, because the target is cleared by the first call.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.viewAnimator = null;
		target.progressView = null;
		target.webView = null;

		this.target = null;
	}
}
