/*
 * Runs checkout for an order that arrives from a scanned QR code. start puts the order and QR id
 * into the intent, and onCreate builds an order component around a CheckoutTracker, fills the
 * tracker and basket from those extras, then shows the summary with fixed headers. The summary
 * passes a ready order to onOrderReady, which either asks for a PIN and continues in
 * onActivityResult, or opens the confirmation screen directly. Confirmation starts the status
 * screen and finishes. The activity also supplies the component and basket that its fragments
 * request in onAttach.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.ShippableOrder;
import com.dorsarex.tappmarket.pinCode.PinCodeActivity;
import com.dorsarex.tappmarket.pinCode.PinLockPrefs;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProducts;
import com.dorsarex.tappmarket.ui.BaseChildActivity;
import com.dorsarex.tappmarket.util.KeyboardUtils;

import javax.inject.Inject;

public class ScannedOrderActivity extends BaseChildActivity
    implements OrderConfirmationFragment.OrderConfirmationListener,
    OrderSummaryFragment.OrderSummaryCallbacks,
        OrderActivityComponent {

  /**
   * Restored from saved state and handed to OrderModule, so the fragments injected from the
   * component can share it.
   */
  private CheckoutTracker checkoutData;
  private OrderComponent component;
  /**
   * The order from onOrderReady, saved with the instance state so that a PIN result can still show
   * the confirmation after recreation.
   */
  private OrderEvent order;

  @Inject ShoppingBasket shoppingBasket;

  public static void start(Context context, ShippableOrder order, String qrCodeId) {
    Intent starter = new Intent(context, ScannedOrderActivity.class);
    starter.putExtra("SHIPPABLE_ORDER", order);
    starter.putExtra("QR_CODE_ID", qrCodeId);
    context.startActivity(starter);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.layout_top_level_page_scrollable;
  }

  /**
   * The component is built and injected before super.onCreate because fragments restored during
   * that call attach and ask this activity for the component and basket.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    AppStartTrace.setLauncherActivityOnCreateTime(
        "com.dorsarex.tappmarket.ui.products.order.ScannedOrderActivity");
    // The tracker is written under ORDER in onSaveInstanceState.
    checkoutData = CheckoutTracker.fromBundle(savedInstanceState);
    if (savedInstanceState != null) {
      order = (OrderEvent) savedInstanceState.getSerializable("ORDER_EVENT");
    }

    component = DaggerOrderComponent.builder()
        .appComponent(getAppComponent())
        .orderModule(new OrderModule(checkoutData))
        .build();
    component.inject(this);

    // The intent extras are applied on every creation, including after recreation.
    if (getIntent().getExtras() != null) {
      restoreCheckoutData(checkoutData, getIntent().getExtras());
      restoreBasket(getIntent().getExtras());
    }

    super.onCreate(savedInstanceState);
    showCloseIcon();
    // After recreation the restored fragment is kept, so the summary is not added a second time.
    if (savedInstanceState != null
        && getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
      return;
    }

    // Headers are not clickable because this flow has no contact or shipping steps to return to.
    showFragment(OrderSummaryFragment.newInstance(false), "ShippableOrderSummary");
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable("ORDER", checkoutData);
    outState.putSerializable("ORDER_EVENT", order);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      goBack();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected void onDestroy() {
    super.onDestroy();

    // Runs on every destroy, so the shared basket is emptied whenever this activity goes away.
    if (shoppingBasket != null) shoppingBasket.clear();
  }

  @Override public void onBackPressed() {
    goBack();
  }

  /**
   * A confirmation screen with its content shown finishes the activity; otherwise back pops to the
   * summary. Because the summary is on the back stack too, a count of 1 means only the summary is
   * left, so the activity finishes instead of popping to an empty container.
   */
  private void goBack() {
    FragmentManager fm = getSupportFragmentManager();
    Fragment currentFrag = fm.findFragmentById(R.id.fragment_container);

    if (currentFrag instanceof OrderConfirmationFragment) {
      OrderConfirmationFragment confirmationFragment = (OrderConfirmationFragment) currentFrag;
      if (confirmationFragment.isContentShown()) {
        finish();
      } else {
        fm.popBackStack();
      }
    } else if (fm.getBackStackEntryCount() > 1) {
      fm.popBackStack();
    } else {
      finish();
    }
  }

  @Override protected void onResume() {
    AppStartTrace.setLauncherActivityOnResumeTime(
        "com.dorsarex.tappmarket.ui.products.order.ScannedOrderActivity");
    super.onResume();
    showBasketButton(false);
    showSearchButton(false);
  }

  @Override protected void onStart() {
    AppStartTrace.setLauncherActivityOnStartTime(
        "com.dorsarex.tappmarket.ui.products.order.ScannedOrderActivity");
    super.onStart();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any OK result, such as a passed PIN check, moves on to confirmation using the order stored
    // in onOrderReady, which is saved with the instance state.
    if (resultCode == RESULT_OK) {
      showFragment(OrderConfirmationFragment.newInstance(this.order), "ShippableConfirmation");
    }
  }

  @Override public void onOrderReady(OrderEvent order) {
    this.order = order;
    // With a PIN set for the order's user, the PIN screen runs first and its result arrives in
    // onActivityResult.
    if (PinLockPrefs.isPinSet(this, order.getUser())) {
      new PinCodeActivity.Builder(this, order.getUser()).start();
    } else {
      showFragment(OrderConfirmationFragment.newInstance(this.order), "ShippableConfirmation");
    }
  }

  @Override public void onOrderConfirmed(OrderEvent order, String orderId, String legacyOrderId) {
    // The payment method comes from the tracker, which restoreCheckoutData sets to
    // AGENT_BALANCE_QR when the extras carry an order.
    OrderStatusActivity.start(this, order, checkoutData.getPaymentMethod(), orderId, legacyOrderId);
    finish();
  }

  private void showFragment(Fragment newFragment, String newFragmentTag) {
    KeyboardUtils.hideKeyboard(this);
    // Each screen goes on the back stack under its own tag, which goBack and the tag lookups
    // rely on.
    getSupportFragmentManager().beginTransaction()
        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
        .replace(R.id.fragment_container, newFragment, newFragmentTag)
        .addToBackStack(newFragmentTag)
        .commit();
  }

  /**
   * The QR id is always stored, even when null; payment method and shipping are set only when an
   * order is present, and the customer only when the order has one.
   */
  private void restoreCheckoutData(CheckoutTracker checkoutData, Bundle extras) {
    ShippableOrder order = (ShippableOrder) extras.getSerializable("SHIPPABLE_ORDER");
    String qrCodeId = extras.getString("QR_CODE_ID");
    checkoutData.setQrCodeId(qrCodeId);
    if (order != null) {
      checkoutData.setPaymentMethod(CheckoutTracker.PaymentType.AGENT_BALANCE_QR);
      checkoutData.setShipping(order.getShipping());
      if (order.getCustomer() != null) {
        checkoutData.setCustomer(order.getCustomer());
      }
    }
  }

  /**
   * Each item of the scanned order is converted and added to the basket the fragments observe.
   */
  private void restoreBasket(Bundle extras) {
    final ShippableOrder order = (ShippableOrder) extras.getSerializable("SHIPPABLE_ORDER");
    if (order != null) {
      for (ShoppingBasketProduct product
          : ShoppingBasketProducts.fromOrderItems(order.getShippableOrderItems())) {
        shoppingBasket.add(product);
      }
    }
  }

  /**
   * Pops the top screen, then asks the summary, found by its tag, to reload and show sold-out
   * products; nothing happens if it is not found.
   */
  @Override public void backToSummaryAndReloadOrder() {
    FragmentManager fm = getSupportFragmentManager();
    fm.popBackStack();

    OrderSummaryFragment orderSummaryFragment =
        (OrderSummaryFragment) fm.findFragmentByTag("ShippableOrderSummary");
    if (orderSummaryFragment != null) {
      orderSummaryFragment.reloadOrder();
    }
  }

  @Override public void backToShippingDetails() {
    //no-op for this activity
  }

  /**
   * Pops the top screen, then has the summary reload through its presenter.
   */
  @Override public void backToSummaryAndRefreshCart() {
    FragmentManager fm = getSupportFragmentManager();
    fm.popBackStack();

    OrderSummaryFragment orderSummaryFragment =
        (OrderSummaryFragment) fm.findFragmentByTag("ShippableOrderSummary");
    if (orderSummaryFragment != null) {
      orderSummaryFragment.refreshCart();
    }
  }

  /**
   * Returned to fragments in onAttach so they all work on this activity's basket.
   */
  @Override public ShoppingBasket getShoppingBasket() {
    return shoppingBasket;
  }

  /**
   * Left empty because this flow has no contact details step.
   */
  @Override public void backToContactDetails() {
  }

  @Override public OrderComponent getOrderComponent() {
    return component;
  }
}
