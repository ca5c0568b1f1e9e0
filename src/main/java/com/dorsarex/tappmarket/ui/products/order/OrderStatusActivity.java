/*
 * Shows the result screen after an order is placed. start packs the order summary, payment type,
 * order id and phone number into the intent, and onCreate reads them back, taking the summary and
 * id from saved state when the intent has no summary. Unless the fragment container already holds
 * a fragment, onCreate adds one status fragment chosen by payment type: cash, agent or consumer
 * coins. onSaveInstanceState stores the summary, id and phone, and getFragmentList supplies a
 * Dagger-built order status component alongside the injection done in injectComponent.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.ui.BaseChildActivity;
import com.dorsarex.tappmarket.util.AppBarOffsetHelper;

import java.util.Collections;
import java.util.List;

public class OrderStatusActivity extends BaseChildActivity {
    /**
     * Public keys, shared by the intent extras and the saved instance state.
     */
    public static final String ORDER_ID = "ORDER_ID";
    public static final String PHONE_NUMBER = "PHONE_NUMBER";

    /**
     * Private keys, used only for the summary and payment type.
     */
    private static final String SUMMARY_VIEW_MODEL = "SUMMARY_VIEW_MODEL";
    private static final String PAYMENT = "PAYMENT";

    ShoppingBasket shoppingBasket;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.toolbar_scrim)
    View toolbarScrim;

    @BindView(R.id.toolbar_title)
    View toolbarTitle;

    private OrderEvent summaryViewModel;
    private String orderId;
    private String phoneNumber;

    /**
     * The OrderEvent and the PaymentType enum travel as Serializable extras and are read back with
     * getSerializableExtra.
     */
    public static void start(Context context, OrderEvent order, CheckoutTracker.PaymentType paymentType, String orderId, String phoneNumber) {
        Intent starter = new Intent(context, OrderStatusActivity.class);
        starter.putExtra(SUMMARY_VIEW_MODEL, order);
        starter.putExtra(PAYMENT, paymentType);
        starter.putExtra(ORDER_ID, orderId);
        starter.putExtra(PHONE_NUMBER, phoneNumber);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_top_level_page_order_status;
    }

    @Override
    protected void injectComponent() {
        super.injectComponent();
        RetainedComponentFragment.getComponent(this, OrderStatusActivityInjector.class)
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.ui.products.order.OrderStatusActivity");
        super.onCreate(savedInstanceState);
        // A missing extra yields null, and a null payment type matches none of the cases below.
        CheckoutTracker.PaymentType paymentType = (CheckoutTracker.PaymentType)
                getIntent().getSerializableExtra(PAYMENT);
        summaryViewModel = (OrderEvent) getIntent().getSerializableExtra(SUMMARY_VIEW_MODEL);
        orderId = getIntent().getStringExtra(ORDER_ID);
        phoneNumber = getIntent().getStringExtra(PHONE_NUMBER);

        // Saved state is consulted only when the intent carries no summary, and only the summary
        // and order id come from it; the phone number always comes from the intent.
        if (summaryViewModel == null && savedInstanceState != null) {
            summaryViewModel = (OrderEvent) savedInstanceState
                    .getSerializable(SUMMARY_VIEW_MODEL);
            orderId = savedInstanceState.getString(ORDER_ID);
        }

        ButterKnife.bind(this);

        Fragment fragment = null;
        // A fragment is added on first creation, or after recreation when the container is empty;
        // otherwise the fragment the manager restored is kept, which avoids adding a duplicate.
        if (savedInstanceState == null
                || getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            // CASH maps to the cash fragment, AGENT_BALANCE and AGENT_BALANCE_QR to the agent
            // fragment, which is the only one given the phone number, and CONSUMER_BALANCE to the
            // coins fragment. Any other value leaves the container empty.
            if (paymentType == CheckoutTracker.PaymentType.CASH) {
                fragment = OrderStatusConsumerCashFragment.newInstance(summaryViewModel, orderId);
            } else if (paymentType == CheckoutTracker.PaymentType.AGENT_BALANCE
                    || paymentType == CheckoutTracker.PaymentType.AGENT_BALANCE_QR) {
                fragment = OrderStatusAgentFragment.newInstance(summaryViewModel, orderId, phoneNumber);
            } else if (paymentType == CheckoutTracker.PaymentType.CONSUMER_BALANCE) {
                fragment = OrderStatusConsumerCoinsFragment.newInstance(summaryViewModel, orderId);
            }

            if (fragment != null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment, "OrderStatusAgentFragment")
                        .commit();
            }
        }
        setUpNavigationEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation simply finishes this activity instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.ui.products.order.OrderStatusActivity");
        super.onResume();
        // The toolbar title and navigation icon are cleared on each resume, and the collapse
        // listeners for the scrim and title are attached again.
        getToolbar().setTitle(null);
        getToolbar().setNavigationIcon(null);
        setTitleShown(false);
        setNavigationIconShown(false);
        AppBarOffsetHelper.attachCollapseListener(appbar, toolbarScrim, 0.5f, true);
        AppBarOffsetHelper.attachCollapseListener(appbar, toolbarTitle, 0.7f, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before the super call, together with the phone number, although onCreate reads
        // back only the summary and id.
        outState.putSerializable(SUMMARY_VIEW_MODEL, summaryViewModel);
        outState.putString(ORDER_ID, orderId);
        outState.putString(PHONE_NUMBER, phoneNumber);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.ui.products.order.OrderStatusActivity");
        super.onStart();
    }

    @Override
    protected boolean isDrawerEnabled() {
        return false;
    }

    @Override
    public List<Object> getFragmentList() {
        // Returns a single-element list holding an order status component built on the application
        // component.
        return Collections.singletonList(
                DaggerOrderStatusComponent.builder()
                        .applicationComponent(getAppComponent())
                        .build());
    }

}
