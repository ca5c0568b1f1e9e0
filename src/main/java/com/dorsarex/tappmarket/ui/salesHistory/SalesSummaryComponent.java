package com.dorsarex.tappmarket.ui.salesHistory;

/**
 * Dependency injection component for the sales summary and sales history list fragments.
 */
public interface SalesSummaryComponent {

	/**
	 * Both inject methods must be called before the fragment's presenter is used.
	 */
	void inject(SalesSummaryFragment fragment);
	void inject(SalesHistoryListFragment fragment);
}
