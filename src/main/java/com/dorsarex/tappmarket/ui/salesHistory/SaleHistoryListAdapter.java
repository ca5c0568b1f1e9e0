/*
 * Shows a list of payments as rows, and each ViewHolder fills its row according to the payment and
 * one flag. showShippableStatus switches which fields are visible and which status lookup supplies
 * the text. The adapter keeps the list it was given and reads it on each call, so whoever changes
 * the list must notify the adapter. Row clicks go through ViewHolderClickListener to onItemClick,
 * which reports the adapter position to the listener.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.Payment;
import com.dorsarex.tappmarket.ui.SelectionCallback;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.views.PaymentStatusResources;

import java.text.DateFormat;
import java.util.List;

public class SaleHistoryListAdapter
	extends RecyclerView.Adapter {

	private final Context context;
	private final List<Payment> payments;
	/**
	 * Each holder captures this when it is created, so setListener must be called before rows are
	 * created; holders made earlier keep the listener they got.
	 */
	private SelectionCallback listener;
	private final boolean showShippableStatus;

	public SaleHistoryListAdapter(Context context, List<Payment> payments,
		                             boolean showShippableStatus) {
		this.context = context;
		this.payments = payments;
		this.showShippableStatus = showShippableStatus;
	}

	public Payment getPayment(int position) {
		return payments.get(position);
	}

	/**
	 * Inflates without attaching, because the RecyclerView adds the row itself; the current
	 * listener is handed to the new holder here.
	 */
	public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
			                .inflate(R.layout.view_orders_history_item, parent, false);
		return new ViewHolder(view, listener);
	}

	public void setListener(SelectionCallback listener) {
		this.listener = listener;
	}

	public void bindItemHolder(ViewHolder holder, int position) {
		holder.bind(context, payments.get(position), showShippableStatus);
	}

	@Override
	public int getItemCount() {
		return payments.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The adapter extends the raw RecyclerView.Adapter, so holders arrive untyped and must be
		// cast. Every holder comes from createItemHolder, so the cast holds.
		bindItemHolder((ViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemHolder(parent, viewType);
	}

	public static class ViewHolder
		extends RecyclerView.ViewHolder {

		@BindView(R.id.customerTextView)
		TextView customerNameTextView;
		@BindView(R.id.productDeliveryStatusTextView)
		TextView deliveryTextView;
		@BindView(R.id.productNumberTextView)
		TextView numberOfProductTextView;
		@BindView(R.id.dateTextView)
		TextView dateTextView;
		@BindView(R.id.timeTextView)
		TextView timeTextView;
		@BindView(R.id.productTitleTextView)
		TextView productTitleTextView;
		@BindView(R.id.statusTextView)
		TextView statusTextView;
		@BindView(R.id.image_status)
		AppCompatImageView statusImage;
		@BindView(R.id.productPriceTextView)
		TextView productPriceTextView;
		@BindView(R.id.productShippableOrderIds)
		TextView shippableOrderIdsTextView;
		@BindView(R.id.order_placed_textview)
		TextView qrOrderTextView;

		public ViewHolder(View view, SelectionCallback listener) {
			super(view);
			ButterKnife.bind(this, view);
			view.setOnClickListener(ViewHolderClickListener.create(this, listener));
		}

		/**
		 * Hiding also clears the text, so a recycled row never keeps a value from the payment it
		 * showed before.
		 */
		private void setTextOrHide(TextView textView, String text, boolean show) {
			if (show) {
				textView.setVisibility(View.VISIBLE);
				textView.setText(text);
			} else {
				textView.setVisibility(View.GONE);
				textView.setText(null);
			}
		}

		public void bind(Context context, Payment payment, boolean showShippableStatus) {
			String customerInfo = payment.getCustomerInfo();
			// The customer line appears only when the info is not blank and showShippableStatus is
			// false.
			setTextOrHide(customerNameTextView,
				String.format("%s: %s", context.getString(R.string.model_order_history_customer),
					customerInfo),
				!StringUtils.isBlank(customerInfo) && !showShippableStatus);

			// Delivery status is computed only when shipping statistics exist. It is shown when it
			// is non-blank and the payment has no qrItemId or the shippable flag is on.
			String deliveryStatus = null;
			boolean isStatisticsAvailable = payment.shippingStatistics != null
				                                && payment.shippingStatistics.size() > 0;
			if (isStatisticsAvailable) {
				deliveryStatus = payment.getDeliveryStatus(context);
			}
			setTextOrHide(deliveryTextView, deliveryStatus,
				!StringUtils.isBlank(deliveryStatus)
					&& (payment.qrItemId == null || showShippableStatus));

			// The product count follows the same qrItemId rule as the delivery line;
			// getQuantityString picks the plural form for the count and formats the count into it.
			if (payment.products != null && payment.products.size() > 0
				    && (payment.qrItemId == null || showShippableStatus)) {
				int numberOfProducts = payment.products.size();
				numberOfProductTextView.setText(
					context.getResources().getQuantityString(R.plurals.number_of_products,
						numberOfProducts, numberOfProducts));
				numberOfProductTextView.setVisibility(View.VISIBLE);
			} else {
				numberOfProductTextView.setVisibility(View.GONE);
				numberOfProductTextView.setText(null);
			}

			// Shippable order ids can show in both modes, but only for payments without a
			// qrItemId.
			setTextOrHide(shippableOrderIdsTextView, payment.getShippableOrderId(context),
				payment.shippableOrderId != null && payment.shippableOrderId.size() > 0
					&& payment.qrItemId == null);

			String productTitle;
			// Example: a payment with qrItemId set and showShippableStatus false gets the QR-sale
			// label, a colon and the customer shippable order id as its title. Every other case
			// uses the plain product title.
			if (payment.qrItemId != null && !showShippableStatus) {
				productTitle = String.format("%s: %s",
					context.getString(R.string.model_order_qr_code_sale),
					payment.getCustomerShippableOrderId());
				productTitleTextView.setVisibility(View.VISIBLE);
				productTitleTextView.setText(productTitle);
			} else {
				productTitleTextView.setText(payment.getProductTitle());
			}

			// Date and time come from the same sale time and follow the device's locale and
			// 12/24-hour setting.
			DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
			dateTextView.setText(dateFormat.format(payment.getSaleTime()));
			DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
			timeTextView.setText(timeFormat.format(payment.getSaleTime()));
			productPriceTextView.setText(payment.getFormattedPrice());

			// The status text has three cases. A qrItemId payment in shippable mode shows "order
			// placed". Otherwise the flag chooses between the consumer status lookup and the plain
			// status lookup. The icon uses one lookup in every case.
			if (payment.qrItemId != null && showShippableStatus) {
				statusTextView.setText(context.getString(R.string.order_placed));
			} else {
				statusTextView.setText(showShippableStatus
					? context.getString(
					PaymentStatusResources.getConsumerOrderStatusTextResId(payment))
					: context.getString(PaymentStatusResources.getOrderStatusTextResId(payment)));
			}
			statusImage.setImageResource(PaymentStatusResources.getOrderStatusIconResId(payment));

			// The QR notice is visible only for a qrItemId payment in shippable mode, but its text
			// is set every time.
			qrOrderTextView
				.setVisibility(payment.qrItemId != null && showShippableStatus ? View.VISIBLE : View.GONE);
			qrOrderTextView.setText(R.string.qr_code_for_order_status_complete_payment_to_proceed_list);
		}

		void onItemClick(SelectionCallback listener, View v) {
			if (listener != null) {
				// NO_POSITION comes back when the row was removed or the data changed before
				// layout caught up. Such clicks are ignored, and so are clicks with no listener.
				int position = getAdapterPosition(); // gets item position
				if (position != RecyclerView.NO_POSITION) {
					listener.onIndexSelected(position);
				}
			}
		}
	}
}
