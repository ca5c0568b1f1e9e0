/*
 * Shows the outcome of an order placed with an agent's balance: the payment and sale totals, the
 * commission, the balance before and after, the shipment number, and an optional phone
 * confirmation. newInstance stores the event, order id and phone number through the base class's
 * withArguments. onViewCreated reads them back into the bound views and wires the done button to
 * goHome.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;

public class OrderStatusAgentFragment extends OrderStatusBaseFragment {

    @BindView(R.id.confirmation_by_phone_number)
    TextView phoneNumberConfirmation;

    @BindView(R.id.shipment_number)
    TextView shipmentNumber;

    @BindView(R.id.total_payment_amount)
    TextView totalPaymentAmount;

    @BindView(R.id.total_sale_amount)
    TextView totalSaleAmount;

    @BindView(R.id.sale_commission)
    TextView saleCommission;

    @BindView(R.id.balance_before)
    TextView balanceBefore;

    @BindView(R.id.balance_after)
    TextView balanceAfter;

    @BindView(R.id.btn_done)
    Button btnDone;

    public static Fragment newInstance(OrderEvent orderEvent, String orderId, String phoneNumber) {
        return withArguments(new OrderStatusAgentFragment(), orderEvent, orderId, phoneNumber);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        OrderEvent orderEvent = getViewModel();
        String orderId = getOrderId();

        // Without an event, the amount fields keep their layout text; each amount that is set is
        // formatted with the event's currency.
        if (orderEvent != null) {
            totalPaymentAmount.setText(formatMoney(orderEvent.getCurrency(),
                    orderEvent.getTotalPaymentAmount()));
            totalSaleAmount.setText(formatMoney(orderEvent.getCurrency(),
                    orderEvent.getTotalPaymentAmount()));
            saleCommission.setText(formatMoney(orderEvent.getCurrency(),
                    orderEvent.getSaleCommission()));
            balanceBefore.setText(formatMoney(orderEvent.getCurrency(),
                    orderEvent.getBalanceBefore()));
            balanceAfter.setText(formatMoney(orderEvent.getCurrency(),
                    orderEvent.getBalanceAfter()));
        }
        // OrderStatusActivity passes a phone number only for agent payment types; when it is null
        // the confirmation is GONE and takes no space.
        if (getPhoneNumber() != null) {
            phoneNumberConfirmation.setVisibility(View.VISIBLE);
            phoneNumberConfirmation.setText(getString(R.string.phone_number_confirmation,
                    getPhoneNumber()));
        } else {
            phoneNumberConfirmation.setVisibility(View.GONE);
        }
        // A null order id leaves the shipment number empty, because TextView shows null as empty
        // text.
        shipmentNumber.setText(orderId);

        btnDone.setOnClickListener(OrderStatusAgentFragmentClickListener.create(this));
    }

    /**
     * Bound through OrderStatusAgentFragmentClickListener on btnDone in onViewCreated.
     */
    void onDoneClick(View view) {
        goHome();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_status_agent;
    }
}
