/*
 * Starts the receipt printing screen in one of two modes: a payment, or an order with its id. On
 * first creation it picks the fragment factory according to which extra the intent carries, and an
 * order extra takes precedence over a payment. Activity results that reach this activity are
 * passed on to whichever fragment sits in the container.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.paymentHistory.ShippableOrderStatus;
import com.dorsarex.tappmarket.models.products.Payment;
import com.dorsarex.tappmarket.ui.BaseChildActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * Hosts the receipt printing fragment for one payment or one order.
 */
public class ReceiptPrintingActivity extends BaseChildActivity {
    private static final String EXTRA_PAYMENT = "PAYMENT";
    private static final String EXTRA_ORDER = "ORDER";
    private static final String EXTRA_ORDER_ID = "ORDER_ID";

    /**
     * Payment mode. Only the payment extra is set, so onCreate finds no order and takes the
     * payment branch.
     */
    public static void start(Context context, Payment payment) {
        Intent intent = new Intent(context, ReceiptPrintingActivity.class);
        intent.putExtra(EXTRA_PAYMENT, payment);
        context.startActivity(intent);
    }

    /** Order mode: prints the order's receipt, with the order's id as its transaction id. */
    public static void startForOrder(Context context, ShippableOrderStatus orderStatus, String orderId) {
        Intent intent = new Intent(context, ReceiptPrintingActivity.class);
        intent.putExtra(EXTRA_ORDER, orderStatus);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    public List<Object> getFragmentList() {
        List<Object> components = new LinkedList<>();
        // A new component is built on each call, from the base activity's app component.
        components.add(PaymentStatusComponent.builder().setAppComponent(getAppComponent()).build());
        return components;
    }

    /**
     * The printer search is started from this activity (BluetoothDiscoveryActivity.start), so the
     * chosen printer comes back here and goes on to the printing fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment is found by container id, so whichever fragment onCreate placed there
        // receives the result. With no fragment present, the result is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation adds a fragment. After recreation the manager restores the
        // fragment together with its arguments.
        if (savedInstanceState == null) {
            // A missing order extra gives null and selects payment mode. If the payment extra is
            // also missing, newInstanceForPayment receives null.
            ShippableOrderStatus order = (ShippableOrderStatus) getIntent().getSerializableExtra(EXTRA_ORDER);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, order != null
                            ? ReceiptPrintingFragment.newInstanceForOrder(order, getIntent().getStringExtra(EXTRA_ORDER_ID))
                            : ReceiptPrintingFragment.newInstanceForPayment((Payment) getIntent().getSerializableExtra(EXTRA_PAYMENT)))
                    .commit();
        }
    }
}
