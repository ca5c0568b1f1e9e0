/*
 * Shows the sales history as a paged list, loading through the presenter. Each further page is
 * requested with the earliest sale time of the last page as the cursor. Each resume reattaches the
 * view and reloads from the start, and each pause detaches it and cancels any load in flight.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BasePaymentListFragment;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.models.paymentHistory.PaymentHistoryPage;

import java.util.Date;

public class SalesHistoryListFragment
	extends BasePaymentListFragment
	implements PaymentHistoryView {

	/**
	 * Page size for every request, shared by all instances because it is static.
	 */
	private static int pageSize = 10;
	private long earliestSaleTime = 0;

	public PaymentHistoryPresenter presenter;

	private void setUpList() {
		clearPayments();
		showContent(false);
		// Zero asks for the first page, whatever cursor is stored.
		presenter.loadPage(pageSize, 0);
	}

	@Override
	public void showPage(PaymentHistoryPage page) {
		swipeRefreshLayout.setRefreshing(false);

		Date saleTime = page.getEarliestSaleTime();
		// A page without an earliest time keeps the old cursor, so the next loadPayments sends the
		// same request again.
		if (saleTime != null) {
			earliestSaleTime = saleTime.getTime();
		}

		addPayments(page.getHistory());

		if (isPaymentListEmpty()) {
			showMessageRes(R.string.fragment_sales_history_empty_list_text);
			updateEmptyState();
		} else {
			showContent(true);
		}
	}

	@Override
	public void showError(Throwable throwable) {
		showError3(throwable);
	}

	@Override
	protected void loadPayments() {
		presenter.loadPage(pageSize, earliestSaleTime);
	}

	@Override
	protected boolean isHistoryEnabled() {
		return false;
	}

	@Override
	public void refresh() {
		setUpList();
	}

	// Lifecycle

	@Override
	public void onPause() {
		super.onPause();
		presenter.detach();
	}

	@Override
	public void onResume() {
		super.onResume();
		presenter.attach(this);
		setUpList();
	}

	@Override
	protected void onInitialize() {
		super.onInitialize();

		SalesSummaryComponent component =
			RetainedComponentFragment
				.getComponent(getActivity(), SalesSummaryComponent.class);
		component.inject(this);
	}
}
