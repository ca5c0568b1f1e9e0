/*
 * Hosts the payment history screen in one fragment container and sends a chosen payment to the
 * matching detail screen. start puts the requested tab index into the launch Intent. onCreate
 * reads that index back, with 0 as the default, and only on a fresh launch installs a
 * PaymentHistoryFragment for that tab and sets the toolbar title by user type. After recreation
 * the restored fragment is kept, and updateToolbar sets the title from whichever fragment fills
 * the container. A back-stack listener tied to this activity is registered on every create.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.Payment;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;
import com.dorsarex.tappmarket.ui.orderStatusHistory.OrderStatusHistoryActivity;
import com.dorsarex.tappmarket.ui.saleStatus.PaymentStatusActivity;
import com.dorsarex.tappmarket.ui.saleStatus.PaymentStatusFragment;

import java.util.LinkedList;
import java.util.List;

public class PaymentHistoryActivity extends BaseTopLevelActivity implements OnPaymentSelectedListener {

	/**
	 * Inner class so it can call getAppComponent. It builds the payment status, sales summary and
	 * purchase history components, in that order.
	 */
	class ComponentList extends LinkedList<Object> {

		ComponentList() {
			add(com.dorsarex.tappmarket.ui.saleStatus.PaymentStatusComponentImpl.builder().appComponent(getAppComponent()).build());
			add(DaggerSalesSummaryComponent.builder().appComponent(getAppComponent()).build());
			add(com.dorsarex.tappmarket.ui.purchases.DaggerPurchaseHistoryComponent.builder().setApplicationComponent(getAppComponent()).build());
		}
	}

	@Override
    public final List<Object> getFragmentList() {
        // A new list, and so new components, is built on each call.
        return new ComponentList();
    }

	public static void start(Context context) {
		// Opens tab index 0.
		start(context, 0);

    }

	public static void start(Context context, int tabToShow) {
		Intent intent = new Intent(context, PaymentHistoryActivity.class);
		// This key must match the one onCreate reads.
		intent.putExtra("TAB_TO_SHOW", tabToShow);
		context.startActivity(intent);

    }

	final void updateToolbar() {
        // The menu is invalidated first so it is rebuilt for the fragment now in the container.
        supportInvalidateOptionsMenu();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The fragment type sets the toolbar. History gets the action bar and the history title,
        // status gets a back arrow and the status title, and any other fragment gets only the
        // action bar setup.
        if (fragment instanceof PaymentHistoryFragment) {
            setupActionBar();
            getToolbar().setTitle(getResources().getString(R.string.activity_payment_history));
        } else if (fragment instanceof PaymentStatusFragment) {
            showBackArrow();
            getToolbar().setTitle(getResources().getString(R.string.fragment_sale_status_success_payment_status_title));
        } else {
            setupActionBar();
        }
    }

	@Override
	public void onPaymentSelected(Payment payment) {
        // Checks the ids in this order. An order id opens order history with false, a QR item id
        // opens it with true, and a bare payment id opens the payment status screen. A payment
        // with none of the three does nothing.
        if (payment.orderId != null) {
            OrderStatusHistoryActivity.start(this, payment.orderId, false);
        } else if (payment.qrItemId != null) {
            OrderStatusHistoryActivity.start(this, payment.qrItemId, true);
        } else if (payment.id != null) {
            PaymentStatusActivity.start(this, payment.id, false);
        }
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        // Records launch timing for Firebase Performance Monitoring before the framework's
        // onCreate runs.
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.ui.salesHistory.PaymentHistoryActivity");
        super.onCreate(savedInstanceState);
        int tabToShow = getIntent().getIntExtra("TAB_TO_SHOW", 0);
        // Only on a fresh start. After recreation the fragment manager restores the fragment, and
        // replacing it here would drop that restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, PaymentHistoryFragment.newInstance(tabToShow)).commit();
            User currentUser = userManager.getCurrentUser();
            // A missing user falls back to the payment history title; only a consumer gets the
            // order history title.
            if (currentUser == null || !currentUser.isConsumer()) {
                getToolbar().setTitle(getResources().getString(R.string.activity_payment_history));
            } else {
                getToolbar().setTitle(getResources().getString(R.string.activity_consumer_order_history));
            }
            // The screen view is logged only when a user id is available.
            if (currentUser != null) {
                intentHandler.pushScreenViewed("payment-history", currentUser.userId);
            }
        } else {
            updateToolbar();
        }
        // Registered on every create, because a recreated activity has a new fragment manager.
        getSupportFragmentManager().addOnBackStackChangedListener(BackStackChangedListener.create(this));
        resetToolbarTranslation();
        setToggleIconRes(R.id.paymentHistoryItem);
        setBasketEnabled(true);
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case 16908332:
                // While a status fragment is shown, this button acts as the back key; otherwise
                // the base class handles it.
                if (!(getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PaymentStatusFragment)) {
                    return super.onOptionsItemSelected(item);
                } else {
                    onBackPressed();
                    return true;
                }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

	@Override
    protected void onResume() {
        // Records resume timing for Firebase Performance Monitoring.
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.ui.salesHistory.PaymentHistoryActivity");
        super.onResume();
    }

	@Override
    protected void onStart() {
        // Records start timing for Firebase Performance Monitoring.
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.ui.salesHistory.PaymentHistoryActivity");
        super.onStart();
    }


}
