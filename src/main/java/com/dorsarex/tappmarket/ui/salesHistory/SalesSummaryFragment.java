/*
 * Shows a sales summary table for the number of days given in the fragment arguments: one row per
 * summary item, then a divider and a total row. Every row it adds is tagged "dynamic", so each new
 * load first removes the previous result and leaves the loading and message rows in place. The
 * loader is injected in onAttach, which runs before onViewCreated starts the first load, and
 * refresh repeats the load.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.models.paymentHistory.PaymentSummary;
import com.dorsarex.tappmarket.models.paymentHistory.PaymentSummaryItem;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.util.ViewTagUtils;
import com.dorsarex.tappmarket.views.Refreshable;

import java.util.Locale;

public class SalesSummaryFragment extends BaseFragment implements Refreshable {

	public SalesSummaryLoader presenter;

	@BindView(R.id.table)
	TableLayout table;
	@BindView(R.id.loadingRow)
	TableRow loadingRow;
	@BindView(R.id.messageRow)
	View messageRow;
	@BindView(R.id.message_text_view)
	TextView messageTextView;

	private void addSummaryRow(TableRow row, PaymentSummaryItem summaryItem) {
		fillSummaryRow(row,
			summaryItem.getTitle(),
			summaryItem.getSaleCount(),
			summaryItem.getCurrency(),
			summaryItem.getSaleValue());
	}

	/**
	 * The row layout must contain product, quantity and revenue text views. The count uses the
	 * default locale's grouping; for example, 12345 becomes 12,345 in an English locale.
	 */
	private void fillSummaryRow(TableRow row, String title, long saleCount, String currency,
		                           double saleValue) {
		((TextView) row.findViewById(R.id.product)).setText(title);
		((TextView) row.findViewById(R.id.quantity))
			.setText(String.format(Locale.getDefault(), "%,d", saleCount));
		((TextView) row.findViewById(R.id.revenue)).setText(Money.formatAmount(currency, saleValue));
	}

	private void loadSummary() {
		// Removes the rows added by earlier loads, so a refresh does not stack results.
		ViewTagUtils.removeViewsByTag(table, "dynamic");
		loadingRow.setVisibility(View.VISIBLE);
		messageRow.setVisibility(View.GONE);

		// Arguments must be set, because getArguments would return null and this would throw; a
		// missing "days" entry means 1.
		presenter.loadSummary(getArguments().getInt("days", 1))
			.compose(transformer())
			.subscribe(SummaryShowAction.create(this), SummaryErrorAction.create(this));
	}

	/**
	 * The divider and the total row are added even when the item list is empty; in that case the
	 * empty-summary message is also shown.
	 */
	void showSummary(PaymentSummary paymentSummary) {
		PaymentSummaryItem totalSummaryItem = paymentSummary.getTotal();
		LayoutInflater layoutInflater = LayoutInflater.from(getActivity());

		loadingRow.setVisibility(View.GONE);
		for (PaymentSummaryItem summaryItem : paymentSummary.getItems()) {
			TableRow tableRow = (TableRow) layoutInflater
				                             .inflate(R.layout.layout_sales_summary_row, table, false);
			// This tag lets loadSummary remove the row on the next load.
			tableRow.setTag("dynamic");
			addSummaryRow(tableRow, summaryItem);
			table.addView(tableRow);
		}
		TableRow dividerRow = (TableRow) layoutInflater
			                                 .inflate(R.layout.layout_sales_summary_divider_row, table, false);
		dividerRow.setTag("dynamic");
		table.addView(dividerRow);

		TableRow tableRow = (TableRow) layoutInflater
			                             .inflate(R.layout.layout_sales_summary_row, table, false);
		fillSummaryRow(tableRow,
			getResources().getString(R.string.fragment_sales_history_summary_total),
			totalSummaryItem.getSaleCount(),
			totalSummaryItem.getCurrency(),
			totalSummaryItem.getSaleValue());
		tableRow.setTag("dynamic");
		table.addView(tableRow);

		messageRow.setVisibility(
			paymentSummary.getItems().isEmpty() ? View.VISIBLE : View.GONE);
		// The text is set on every success but is visible only when there are no items.
		messageTextView.setText(
			getResources().getText(R.string.fragment_sales_history_summary_empty_summary_description));
	}

	void showError(Throwable throwable) {
		loadingRow.setVisibility(View.GONE);
		messageRow.setVisibility(View.VISIBLE);

		// API errors get a message resolved from resources. Any other error shows its localized
		// message, which can be null and then leaves the text empty.
		if (throwable instanceof ApiException) {
			messageTextView
				.setText(ErrorMessageResolver.getMessage(getResources(), (ApiException) throwable));
		} else {
			messageTextView.setText(throwable.getLocalizedMessage());
		}
	}

	@Override
	public void refresh() {
		loadSummary();
	}

	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);

		SalesSummaryComponent component =
			RetainedComponentFragment
				.getComponent(getActivity(), SalesSummaryComponent.class);
		component.inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		                        Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_sales_summary, container, false);
		// The views must be bound here, before onViewCreated calls loadSummary, which uses them.
		bindViews(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		loadSummary();
	}
}
