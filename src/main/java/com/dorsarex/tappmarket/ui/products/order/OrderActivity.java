/*
 * Hosts the step-by-step checkout. Each step is a fragment placed in one container and pushed on
 * the back stack, and the Continue, Previous, toolbar home and system back controls all move
 * through that stack. The agent flag from the starting intent chooses between two sequences:
 * contact details, shipping, summary; or shipping, payment method, summary. onCreate builds the
 * order component around the restored CheckoutTracker and injects this activity, and fragments
 * reach the same component through getOrderComponent. When onOrderReady delivers an order, a PIN
 * check may run first; the confirmation fragment then submits it, and onOrderConfirmed clears the
 * basket, opens the status screen and finishes.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.pinCode.PinCodeActivity;
import com.dorsarex.tappmarket.pinCode.PinLockPrefs;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.ui.BaseChildActivity;
import com.dorsarex.tappmarket.util.KeyboardUtils;
import com.dorsarex.tappmarket.views.OrderStepperView;

/**
 * Activity guiding the user through their purchase.
 */
public class OrderActivity extends BaseChildActivity
        implements OrderConfirmationFragment.OrderConfirmationListener,
        OrderSummaryFragment.OrderSummaryCallbacks,
        OrderStatusView, OrderActivityComponent {
    /**
     * shoppingBasket, checkoutRepository and analytics are filled by orderComponent.inject in
     * onCreate and stay null before that call.
     */
    ShoppingBasket shoppingBasket;
    OrderStatusPresenter checkoutRepository;
    AnalyticsTracker analytics;
    @BindView(R.id.stepper_checkout)
    OrderStepperView stepper;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView fragmentContainer;
    @BindView(R.id.order_continue)
    TextView orderContinue;
    @BindView(R.id.order_previous)
    TextView orderPrevious;
    @BindView(R.id.order_flow_control_panel)
    View flowControl;
    /**
     * Checkout state restored from the saved bundle in onCreate and saved under "ORDER"; it is
     * handed to OrderModule when the component is built.
     */
    private CheckoutTracker orderData;
    private OrderComponent orderComponent;
    /**
     * The order waiting for confirmation, kept here while PinCodeActivity runs so onActivityResult
     * can build the confirmation screen from it. It is saved under "PENDING_ORDER".
     */
    private OrderEvent pendingOrder;
    /**
     * True for the agent flow. It is read from the "AGENT" extra and is false when that extra is
     * absent.
     */
    private boolean agent = false;

    /**
     * Attempts to go back, as if the back button is pressed.
     */
    private void goBack() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentById(R.id.fragment_container);
        // On the confirmation step, back leaves the activity once the content page is displayed;
        // while progress, a warning or an error is showing, it pops the confirmation entry
        // instead.
        if (fragment instanceof OrderConfirmationFragment) {
            if (((OrderConfirmationFragment) fragment).isContentShown()) {
                finish();
            } else {
                manager.popBackStack();
            }
        } else if (manager.getBackStackEntryCount() > 1) {
            manager.popBackStack();
        } else {
            finish();
        }
    }

    /**
     * isAgent is stored as the "AGENT" extra and selects the flow in onCreate.
     */
    public static void start(Context context, boolean isAgent) {
        Intent i = new Intent(context, OrderActivity.class);
        i.putExtra("AGENT", isAgent);
        context.startActivity(i);
    }

    /**
     * Shows the next fragment in the order flow.
     *
     * @param fragment the new fragment.
     */
    private void showFragment(Fragment fragment, String tag) {
        // Scrolls to the top and hides the keyboard before the swap, so the next step starts at
        // its top without the previous step's keyboard. The same fade is used for entering and for
        // popping.
        fragmentContainer.scrollTo(0, 0);
        KeyboardUtils.hideKeyboard(OrderActivity.this);
        // The tag serves as both the fragment tag and the back-stack name. commit only schedules
        // the transaction, so the container holds the new fragment once the transaction has run.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                )
                .replace(R.id.fragment_container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    // Errors from the order status stream are ignored.
    static void ignoreStatusError(Throwable error) {}

    /**
     * Maps the fragment now in the container to a stepper index. In both flows the first step
     * hides Previous but keeps the panel, the second shows both buttons, and the summary hides the
     * whole panel. Confirmation only moves the stepper to 3 and leaves the panel as the summary
     * left it. A fragment that does not belong to the current flow leaves the stepper unchanged.
     */
    final void updateStepper() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentById(R.id.fragment_container);
        if (agent) {
            if (fragment instanceof OrderContactDetailsFragment) {
                stepper.setInProgress(0);
                showPreviousHidden();
            } else if (fragment instanceof OrderShippingDetailsFragment) {
                stepper.setInProgress(1);
                showFlowControls();
            } else if (fragment instanceof OrderSummaryFragment) {
                stepper.setInProgress(2);
                hideFlowControls();
            } else if (fragment instanceof OrderConfirmationFragment) {
                stepper.setInProgress(3);
            }
        } else {
            if (fragment instanceof OrderShippingDetailsFragment) {
                stepper.setInProgress(0);
                showPreviousHidden();
            } else if (fragment instanceof OrderPaymentMethodFragment) {
                stepper.setInProgress(1);
                showFlowControls();
            } else if (fragment instanceof OrderSummaryFragment) {
                stepper.setInProgress(2);
                hideFlowControls();
            } else if (fragment instanceof OrderConfirmationFragment) {
                stepper.setInProgress(3);
            }
        }
        // The close icon marks the first step of each flow, where going back ends the activity;
        // every other fragment gets the back arrow.
        if (agent) {
            if (fragment instanceof OrderContactDetailsFragment) {
                setNavigationIconRes(R.drawable.ic_close_white_24dp);
            } else {
                setNavigationIconRes(R.drawable.ic_arrow_back_white_24dp);
            }
        } else {
            if (fragment instanceof OrderShippingDetailsFragment) {
                setNavigationIconRes(R.drawable.ic_close_white_24dp);
            } else {
                setNavigationIconRes(R.drawable.ic_arrow_back_white_24dp);
            }
        }
    }

    private void showPreviousHidden() {
        // INVISIBLE rather than GONE keeps Previous's space in the layout on the first step.
        orderPrevious.setVisibility(View.INVISIBLE);
        flowControl.setVisibility(View.VISIBLE);
    }

    private void showFlowControls() {
        orderPrevious.setVisibility(View.VISIBLE);
        flowControl.setVisibility(View.VISIBLE);
    }

    private void hideFlowControls() {
        // Only the panel is hidden; Previous keeps its own visibility until showPreviousHidden or
        // showFlowControls runs again.
        flowControl.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Enables Continue. OrderContactDetailsFragment calls this when its fields become valid.
        orderContinue.setEnabled(true);
    }

    @Override
    public void onOrderReady(OrderEvent viewModel) {
        pendingOrder = viewModel;
        // If a PIN is set for the order's user, the PIN screen runs first and confirmation is
        // shown later from onActivityResult; otherwise confirmation appears at once. Both paths
        // use the same tag.
        if (PinLockPrefs.isPinSet(OrderActivity.this, viewModel.getUser())) {
            new PinCodeActivity.Builder(OrderActivity.this, viewModel.getUser()).start();
        } else {
            showFragment(OrderConfirmationFragment.newInstance(pendingOrder), "ShippableConfirmation");
        }
    }

    @Override
    public void onOrderConfirmed(OrderEvent matchingEvent, String orderId, String localNumber) {
        // The first product's name is read before clear() empties the basket, and it is null for
        // an empty basket. Which product counts as first follows the iteration order of the key
        // set.
        String productName = shoppingBasket.getProductQuantities().size() > 0
                ? shoppingBasket.getProductQuantities().keySet().iterator().next().getName()
                : null;
        shoppingBasket.clear();
        OrderStatusActivity.start(this, matchingEvent, orderData.getPaymentMethod(), orderId, localNumber);
        analytics.pushCompletedCheckout(matchingEvent.getTotal(), matchingEvent.getItemCount(), matchingEvent.getUser().userId, productName);
        // Finishing after starting the status screen removes the checkout, so back from the status
        // screen does not return to it.
        finish();
    }

    @Override
    public void hideLoading() {
        // Disables Continue; the contact details step calls this when its fields become invalid.
        orderContinue.setEnabled(false);
    }

    void logOrder(OrderEvent orderEvent) {
        User user = orderEvent.getUser();
        // A missing user is reported with user id 0.
        analytics.pushStartedCheckout(orderEvent.getTotal(), orderEvent.getItemCount(), user == null ? 0L : user.userId);
    }

    /**
     * @return the dependency injection component for the order flow.
     */
    @Override
    public OrderComponent getOrderComponent() {
        // Fragments call this from onAttach, so it must already be built by then; see onCreate.
        return orderComponent;
    }

    @Override
    protected boolean isSearchEnabled() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_top_level_page_order;
    }

    @Override
    public ShoppingBasket getShoppingBasket() {
        return shoppingBasket;
    }

    /**
     * Pops two back-stack entries: from the summary back to contact details in the agent flow, and
     * to shipping, where the phone number is entered, in the other flow.
     */
    @Override
    public void backToContactDetails() {
        getSupportFragmentManager().popBackStack();
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void backToShippingDetails() {
        // Back to shipping: the agent flow pops one entry and the other flow pops two. These counts
        // depend on how many steps each flow stacks between shipping and the summary.
        if (agent) {
            getSupportFragmentManager().popBackStack();
        } else {
            getSupportFragmentManager().popBackStack();
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void backToSummaryAndRefreshCart() {
        FragmentManager manager = getSupportFragmentManager();
        manager.popBackStack();
        // popBackStack only queues the pop, so this lookup runs before the summary is back in the
        // container. The tag matches the one onContinueClicked gives the summary, and if no such
        // fragment exists nothing is refreshed.
        OrderSummaryFragment fragment = (OrderSummaryFragment) manager.findFragmentByTag("ShippableOrderSummary");
        if (fragment != null) {
            fragment.refreshCart();
        }
    }

    @Override
    public void backToSummaryAndReloadOrder() {
        FragmentManager manager = getSupportFragmentManager();
        manager.popBackStack();
        // Same pop-then-lookup sequence as backToSummaryAndRefreshCart, except that the summary
        // reloads the order instead of refreshing the cart.
        OrderSummaryFragment fragment = (OrderSummaryFragment) manager.findFragmentByTag("ShippableOrderSummary");
        if (fragment != null) {
            fragment.reloadOrder();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful PIN entry continues to confirmation. pendingOrder is set in
        // onOrderReady and saved with the instance state.
        if (resultCode == Activity.RESULT_OK) {
            showFragment(OrderConfirmationFragment.newInstance(pendingOrder), "ShippableConfirmation");
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @OnClick(R.id.order_continue)
    public void onContinueClicked(View v) {
        // Advances one step within the current flow. On the summary, confirmation or any other
        // fragment the click does nothing here.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (agent) {
            if (fragment instanceof OrderContactDetailsFragment) {
                showFragment(OrderShippingDetailsFragment.newInstance(), "OrderShippingDetailsFragment");
            } else if (fragment instanceof OrderShippingDetailsFragment) {
                // "ShippableOrderSummary" is the tag the back-to-summary methods search for, so
                // the two tags must stay the same.
                showFragment(OrderSummaryFragment.newEmptyInstance(), "ShippableOrderSummary");
            }
        } else {
            if (fragment instanceof OrderShippingDetailsFragment) {
                showFragment(OrderPaymentMethodFragment.newInstance(), "OrderPaymentMethodFragment");
            } else if (fragment instanceof OrderPaymentMethodFragment) {
                showFragment(OrderSummaryFragment.newEmptyInstance(), "ShippableOrderSummary");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records launch timing for Firebase Performance under this class name; onStart and
        // onResume do the same.
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.ui.products.order.OrderActivity");
        agent = getIntent().getBooleanExtra("AGENT", false);
        // The agent flag and orderData are read before the component is built, because OrderModule
        // takes orderData.
        orderData = CheckoutTracker.fromBundle(savedInstanceState);
        if (savedInstanceState != null) {
            pendingOrder = (OrderEvent) savedInstanceState.getSerializable("PENDING_ORDER");
        }
        // Built before super.onCreate because restored fragments are attached during that call,
        // and they inject themselves through getOrderComponent in onAttach.
        orderComponent = DaggerOrderComponent.builder().appComponent(
                getAppComponent()
        ).orderModule(new OrderModule(orderData)).build();
        orderComponent.inject(this);
        // The status presenter gets the injected basket before the status subscription below
        // starts.
        checkoutRepository.setShoppingBasket(shoppingBasket);
        super.onCreate(savedInstanceState);
        // The @BindView fields such as stepper and the flow buttons are usable only after this
        // line.
        ButterKnife.bind(this);
        getSupportFragmentManager().addOnBackStackChangedListener(BackStackListener.create(this));
        // After recreation the FragmentManager has already restored the current step, so the first
        // step is added only when there is no saved state or the container came back empty.
        // Otherwise a duplicate would be stacked.
        if (savedInstanceState == null
                || getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            if (agent) {
                showFragment(OrderContactDetailsFragment.newInstance(), OrderContactDetailsFragment.TAG);
            } else {
                showFragment(OrderShippingDetailsFragment.newInstance(), "OrderShippingDetailsFragment");
            }
        }
        // Status results go to OrderViewModelAction and errors to OrderActivityErrorAction. The
        // stream is composed with the base class's lifecycleTransformer.
        checkoutRepository.loadStatus()
                .compose(this.lifecycleTransformer())
                .subscribe(
                        OrderViewModelAction.create(this),
                        OrderActivityErrorAction.getInstance()
                );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The toolbar home button acts the same as the system back button and Previous.
        if (item.getItemId() == android.R.id.home) {
            goBack();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @OnClick(R.id.order_previous)
    public void onPreviousClicked(View v) {
        goBack();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.ui.products.order.OrderActivity");
        super.onResume();
        if (agent) {
            // Three names are set for each flow, and updateStepper also uses index 3 for the
            // confirmation step.
            stepper.setStepNames(
                    R.string.step_name_customer,
                    R.string.step_name_delivery,
                    R.string.step_name_submit
            );
        } else {
            stepper.setStepNames(
                    R.string.step_name_delivery,
                    R.string.step_name_payment,
                    R.string.step_name_confirm
            );
        }
        // updateStepper runs here so the stepper matches whatever fragment was restored.
        showBasketButton(false);
        showSearchButton(false);
        updateStepper();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("ORDER", orderData);
        // pendingOrder may be null when no order is waiting; onCreate then restores null.
        outState.putSerializable("PENDING_ORDER", pendingOrder);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.ui.products.order.OrderActivity");
        super.onStart();
    }
}
