/*
 * Shows the order status screen that follows a consumer's order. It fills in the total paid from
 * the order passed in the arguments and uses the order id as the shipment number. newInstance
 * packs both values through the base class's withArguments, with null as the third value, and
 * onViewCreated reads them back. The screen offers two exits: going home, or opening the payment
 * history.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.salesHistory.PaymentHistoryActivity;

public class OrderStatusConsumerCoinsFragment extends OrderStatusBaseFragment {

  @BindView(R.id.btn_done) Button btnDone;
  @BindView(R.id.shipment_number) TextView shipmentNumber;
  @BindView(R.id.total_payment_amount) TextView totalPaymentAmount;
  @BindView(R.id.payment_history_button) Button paymentHistoryButton;

  @Override protected int getLayoutId() {
    return R.layout.fragment_order_status_consumer;
  }

  public static Fragment newInstance(OrderEvent order, String orderId) {
    return withArguments(new OrderStatusConsumerCoinsFragment(), order, orderId, null);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    OrderEvent viewModel = getViewModel();
    String orderId = getOrderId();
    // When no order is supplied, the total keeps the layout's default text, but the shipment
    // number is still set, even to a null id.
    if (viewModel != null) {
      totalPaymentAmount.setText(formatMoney(viewModel.getCurrency(), viewModel.getTotal()));
    }

    shipmentNumber.setText(orderId);

    btnDone.setOnClickListener(this::onDoneClicked);
    paymentHistoryButton.setOnClickListener(this::openPaymentHistory);
  }

  void onDoneClicked(View view) {
    goHome();
  }

  void openPaymentHistory(View view) {
    final Intent intent = new Intent(getActivity(), PaymentHistoryActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
    // Finishing after starting the history screen takes this status screen off the task, so
    // pressing back from history does not return here.
    getActivity().finish();
  }
}
