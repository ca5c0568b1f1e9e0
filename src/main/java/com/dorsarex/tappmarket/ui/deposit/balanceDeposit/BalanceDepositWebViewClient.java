/*
 * Turns WebView page events into calls on a Callback2: a page start reports its URL, a finished
 * page asks for the web view to be shown, and an error asks for progress to be shown. Both error
 * overloads behave the same way.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BalanceDepositWebViewClient extends WebViewClient {


	/**
	 * Implemented by the hosting screen; each method maps to one of the WebView events below.
	 */
	interface Callback2 {

		void onPageStarted2(String url);

		void showWebView();

		void showProgress();

	}


	/**
	 * May be null, which is why every event checks it first; with no callback, events are simply
	 * ignored.
	 */
	private Callback2 callback;


	BalanceDepositWebViewClient(Callback2 callback) {

		this.callback = callback;

	}


	@Override
	public void onPageFinished(WebView view, String url) {

		if (callback != null) {
			// Runs for every finished page, after the WebView has finished loading that URL.
			callback.showWebView();
		}

	}


	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {

		if (callback != null) {
			// Reports the URL at each page start, including redirects that begin a new load.
			callback.onPageStarted2(url);
		}

	}


	@Override
	public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {

		// The superclass runs first; after that, the callback is told to show progress rather than
		// an error view.
		super.onReceivedError(view, errorCode, description, failingUrl);

		if (callback != null) {
			callback.showProgress();
		}

	}


	@TargetApi (Build.VERSION_CODES.LOLLIPOP)
	@Override
	public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {

		// This overload receives the request and error objects; like the older one, it only
		// triggers showProgress.
		super.onReceivedError(view, request, error);

		if (callback != null) {
			callback.showProgress();
		}

	}

}
