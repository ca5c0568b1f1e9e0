package com.dorsarex.tappmarket.ui.saleStatus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.Payment;
import com.dorsarex.tappmarket.ui.BaseChildActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * Hosts the receipt printing fragment for one payment.
 */
public class ReceiptPrintingActivity extends BaseChildActivity {
    private static final String EXTRA_PAYMENT = "PAYMENT";

    public static void start(Context context, Payment payment) {
        Intent intent = new Intent(context, ReceiptPrintingActivity.class);
        intent.putExtra(EXTRA_PAYMENT, payment);
        context.startActivity(intent);
    }

    @Override
    public List<Object> getFragmentList() {
        List<Object> components = new LinkedList<>();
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
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, ReceiptPrintingFragment.newInstanceForPayment(
                            (Payment) getIntent().getSerializableExtra(EXTRA_PAYMENT)))
                    .commit();
        }
    }
}
