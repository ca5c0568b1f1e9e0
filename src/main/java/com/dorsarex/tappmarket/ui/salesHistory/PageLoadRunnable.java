/*
 * Defers a tab switch: when run, it asks the fragment to select the tab at the page index captured
 * at creation.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

final class PageLoadRunnable implements Runnable {
	private final PaymentHistoryFragment fragment;
	private final int page;

	private PageLoadRunnable(PaymentHistoryFragment fragment, int page) {
		this.fragment = fragment;
		this.page = page;
	}

	public static Runnable create(PaymentHistoryFragment fragment, int page) {
		return new PageLoadRunnable(fragment, page);
	}

	@Override
	public void run() {
		fragment.selectTab(page);
	}
}
