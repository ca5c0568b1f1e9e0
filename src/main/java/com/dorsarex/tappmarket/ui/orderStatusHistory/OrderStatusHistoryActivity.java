/*
 * Opens an order status screen from any context and places OrderStatusHistoryFragment in the
 * container on first creation. The order id and the physical flag travel as intent extras and are
 * copied into the fragment's arguments.
 */
package com.dorsarex.tappmarket.ui.orderStatusHistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;

/**
 * Status of one physical order opened from the payment history: hosts OrderStatusHistoryFragment
 * for the order id, or for the QR item id when the order was a QR purchase.
 */
public class OrderStatusHistoryActivity extends BaseTopLevelActivity {
    private static final String EXTRA_ORDER_ID = "ORDER_ID";
    private static final String EXTRA_PHYSICAL = "PHYSICAL";
    private static final String TAG_ORDER_STATUS = "OrderStatusHistory";

    /**
     * @param orderId  the order id, or the QR item id when physical is true
     * @param physical true for an order bought with a QR code, loaded from the QR endpoint
     */
    public static void start(Context context, String orderId, boolean physical) {
        Intent intent = new Intent(context, OrderStatusHistoryActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        // Both extras are read back in onCreate; the activity keeps no other state of its own.
        intent.putExtra(EXTRA_PHYSICAL, physical);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showBackArrow();
        setBasketEnabled(false);
        // After a restore the fragment manager brings the fragment back by itself.
        if (bundle == null) {
            // A missing physical extra defaults to false. The tag lets the fragment manager find
            // the fragment again.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container,
                            OrderStatusHistoryFragment.newInstance(getIntent().getStringExtra(EXTRA_ORDER_ID),
                                    getIntent().getBooleanExtra(EXTRA_PHYSICAL, false)),
                            TAG_ORDER_STATUS)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow, shown by showBackArrow, closes this screen instead of navigating
        // to a parent.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
