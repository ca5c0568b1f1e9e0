/*
 * Builds the launch intent for the payment status screen, which carries a sale id and a flag
 * saying whether that id is a purchase id. On first creation it places PaymentStatusFragment in
 * the fragment container, passing those two extras on as the fragment's arguments. getFragmentList
 * supplies the component that the screen's fragments draw on.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.BaseChildActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * Hosts the payment status fragment for one sale (or, with byPurchaseId, one customer purchase).
 */
public class PaymentStatusActivity extends BaseChildActivity {
    private static final String EXTRA_SALE_ID = "SALE_ID";
    private static final String EXTRA_BY_PURCHASE_ID = "BY_PURCHASE_ID";

    /**
     * Both extras are always written here, so the false default read in onCreate only applies to
     * intents that were built some other way.
     */
    public static Intent createIntent(Context context, String saleId, boolean byPurchaseId) {
        Intent intent = new Intent(context, PaymentStatusActivity.class);
        intent.putExtra(EXTRA_SALE_ID, saleId);
        intent.putExtra(EXTRA_BY_PURCHASE_ID, byPurchaseId);
        return intent;
    }

    /**
     * Opens the status of a sale the agent has just made; its id is the sale id.
     */
    public static void start(Context context, String saleId) {
        start(context, saleId, false);
    }

    public static void start(Context context, String saleId, boolean byPurchaseId) {
        context.startActivity(createIntent(context, saleId, byPurchaseId));
    }

    @Override
    public List<Object> getFragmentList() {
        List<Object> components = new LinkedList<>();
        // A new component is built on each call, from the app component that the base activity
        // provides.
        components.add(PaymentStatusComponentImpl.builder().appComponent(getAppComponent()).build());
        return components;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbar().setTitle(getResources().getString(R.string.fragment_sale_status_success_payment_status_title));
        // After recreation the fragment manager restores the existing fragment with its own
        // arguments, so replacing it again here would throw away its restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, PaymentStatusFragment.newInstance(
                            getIntent().getStringExtra(EXTRA_SALE_ID),
                            getIntent().getBooleanExtra(EXTRA_BY_PURCHASE_ID, false)))
                    .commit();
        }
    }
}
