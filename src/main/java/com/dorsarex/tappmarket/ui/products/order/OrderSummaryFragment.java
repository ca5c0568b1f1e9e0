/*
 * Shows the summary of a shippable order before it is placed: basket items, subtotal, shipping fee
 * and total, plus shipping and contact details taken from the shared CheckoutTracker. onAttach
 * injects dependencies from a host that implements OrderActivityComponent and swaps in the host's
 * basket, so fragment, presenter and activity all share one basket. onViewCreated subscribes to
 * the basket twice: one stream writes shipping items into the tracker, and the other reloads
 * totals for the shipping region and renders them. The confirm button either opens a payment
 * confirmation dialog or hands the order straight to the host's callbacks.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.ShippableOrderItem;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.config.RemoteConfigHelper;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.products.Customer;
import com.dorsarex.tappmarket.models.products.Shipping;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;
import com.dorsarex.tappmarket.ui.payment.PaymentConfirmationDialogFragment;
import com.dorsarex.tappmarket.ui.payment.PaymentConfirmationListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class OrderSummaryFragment extends BaseFragment
    implements PaymentConfirmationListener, SoldOutProductsDialog.OnProductsRemovedListener {

  /**
   * These injected fields are filled only in onAttach, and only when the host implements
   * OrderActivityComponent.
   */
  @Inject OrderStatusPresenter presenter;
  @Inject ShoppingBasket shoppingBasket;
  @Inject UserRepository userManager;
  @Inject CheckoutTracker checkoutData;

  @BindView(R.id.content_view) LinearLayout contentView;
  @BindView(R.id.checkout_products_list) LinearLayout productsListLayout;
  @BindView(R.id.shippable_checkout_total) TextView checkoutTotalSum;
  @BindView(R.id.shippable_checkout_shipping_fees) TextView shippingFees;
  @BindView(R.id.shippable_checkout_order_total) TextView orderTotal;
  @BindView(R.id.shippable_checkout_phone) TextView phone;
  @BindView(R.id.shippable_checkout_phone_2) TextView shippableCheckoutPhone2;
  @BindView(R.id.shippable_checkout_email) TextView email;
  @BindView(R.id.shippable_checkout_shipping_name) TextView shippingName;
  @BindView(R.id.shippable_checkout_address_one) TextView addressOne;
  @BindView(R.id.shippable_checkout_address_two) TextView addressTwo;
  @BindView(R.id.shippable_checkout_address_zip) TextView addressZip;
  @BindView(R.id.shippable_checkout_address_city) TextView addressCity;
  @BindView(R.id.shippable_checkout_contact_name) TextView contactName;
  @BindView(R.id.view_animator) ViewAnimator viewAnimator;
  @BindView(R.id.view_error) View errorView;
  @BindView(R.id.shippable_checkout_place_order) Button confirm;
  @BindView(R.id.contact_details_header_arrow) View contactDetailsHeaderArrow;
  @BindView(R.id.shipping_details_header_arrow) View shippingDetailsHeaderArrow;
  @BindView(R.id.contact_details_header) View contactDetailsHeader;
  @BindView(R.id.items_card_view) View itemsCard;
  @BindView(R.id.shipping_details_header) View shippingDetailsHeader;
  @BindView(R.id.customer_details) View customerDetails;
  @BindView(R.id.items_total_header) TextView itemsTotalHeader;

  /**
   * Receives the current order just before the payment confirmation dialog opens; as a behavior
   * subject, it replays that last order to anyone who subscribes later.
   */
  @Inject BehaviorSubject<OrderEvent> orderSubject;

  /**
   * Set only when the host activity implements OrderSummaryCallbacks, so every use checks it for
   * null.
   */
  private OrderSummaryCallbacks callbacks;
  /**
   * The latest order from the region fee load; it stays null until the first load, and the confirm
   * paths that use callbacks do nothing while it is null.
   */
  private OrderEvent order;

  /**
   * The flag goes into the arguments; false hides the items card, shows the item count in the
   * totals header and turns off navigation from both detail headers.
   */
  public static OrderSummaryFragment newInstance(boolean areHeadersClickable) {
    Bundle args = new Bundle();
    args.putBoolean(CLICKABLE_HEADERS_ENABLED, areHeadersClickable);
    OrderSummaryFragment fragment = new OrderSummaryFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_shippable_order_summary, container, false);
    bindViews(this, view);
    return view;
  }

  @Override public void onResume() {
    super.onResume();
    // The state subscription and the header listeners are set up again on each resume.
    presenter.observeState().compose(this.transformer()).subscribe(this::showViewState);
    contactDetailsHeader.setOnClickListener(this::onContactHeaderClicked);
    shippingDetailsHeader.setOnClickListener(this::onShippingHeaderClicked);
    // When headers are not clickable, the arrows are hidden and clicks disabled, so the listeners
    // set above never fire.
    if (!areHeadersClickable()) {
      itemsCard.setVisibility(View.GONE);
      itemsTotalHeader.setText(
          getString(R.string.items_total_formatted, shoppingBasket.getTotalQuantity()));
      contactDetailsHeaderArrow.setVisibility(View.GONE);
      contactDetailsHeader.setClickable(false);

      shippingDetailsHeaderArrow.setVisibility(View.GONE);
      shippingDetailsHeader.setClickable(false);
    }
  }

  /**
   * Shipping and contact details are bound once from the tracker here; only the product list and
   * totals follow later basket changes.
   */
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindShippingDetails();
    bindContactDetails();
    observeBasketProducts();
    observeProductChanges();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof OrderSummaryFragment.OrderSummaryCallbacks) {
      callbacks = (OrderSummaryFragment.OrderSummaryCallbacks) context;
    }

    if (context instanceof OrderActivityComponent) {
      final OrderActivityComponent orderComponent = (OrderActivityComponent) context;
      orderComponent.getOrderComponent().inject(this);
      // The basket from the injection is replaced with the host's own instance, and the presenter
      // gets the same one, so removals here are seen by the activity.
      shoppingBasket = orderComponent.getShoppingBasket();
      presenter.setShoppingBasket(shoppingBasket);
    }
  }

  /**
   * Ignores the product map it is given and asks the presenter for the basket summary; reloadOrder
   * uses it.
   */
  Observable<OrderStatusPresenter.BasketSummary> observeCheckout(HashMap data) {
    return presenter.loadSummary();
  }

  private String formatMoney(String currencyISO, long amount) {
    return Money.formatAmount(currencyISO, amount);
  }

  void showErrorView(Throwable result) {
    viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(errorView));
  }

  private void bindConfirmButton(User currentUser) {
    // Agents see a confirm sale label and everyone else sees place order; both run the same click
    // handler.
    confirm.setText(currentUser.isAgent() ? R.string.confirm_sale : R.string.place_order);
    confirm.setOnClickListener(v -> onConfirmClicked(currentUser, v));
  }

  void onConfirmClicked(User currentUser, View v) {
    // Agents in an enabled country go through the payment confirmation dialog first; all other
    // users pass the order straight to the host.
    if (RemoteConfigHelper.isAgentInEnabledCountry(currentUser)) {
      orderSubject.onNext(order);
      final PaymentConfirmationDialogFragment dialog = new OrderPaymentConfirmationDialog();
      // This fragment is set as the dialog's target with request code 101; it implements
      // PaymentConfirmationListener, whose onConfirm passes the order on.
      dialog.setTargetFragment(this, 101);
      dialog.show(getFragmentManager(), "PaymentConfirmationDialog");
    } else {
      if (callbacks != null && order != null) callbacks.onOrderReady(order);
    }
  }

  public static OrderSummaryFragment newEmptyInstance() {
    return new OrderSummaryFragment();
  }

  /**
   * A FAILED state shows the error child; any other state shows the content and is forwarded to
   * the presenter's listener bound to the activity.
   */
  void showViewState(OrderStatusPresenter.OrderStatusState state) {
    if (state == OrderStatusPresenter.OrderStatusState.FAILED) {
      viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(errorView));
    } else {
      viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(contentView));
      presenter.stateListener(getActivity()).call(state);
    }
  }

  /**
   * Runs on every region fee result: it stores the order and rebinds the confirm button to the
   * order's own user rather than the repository's current user.
   */
  void onOrderLoaded(OrderEvent data) {
    order = data;
    bindConfirmButton(data.getUser());
    showOrderTotals(data);
    viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(contentView));
  }

  private void showOrderTotals(OrderEvent data) {
    renderProductsList();
    // All three amounts are formatted in the order's currency.
    checkoutTotalSum.setText(formatMoney(data.getCurrency(), data.getSubtotal()));
    shippingFees.setText(formatMoney(data.getCurrency(), data.getShippingFee()));
    orderTotal.setText(formatMoney(data.getCurrency(), data.getTotal()));
  }

  private void observeProductChanges() {
    // Each basket change cancels the pending fee load through switchMap, so only the latest
    // basket's totals appear; an error shows the error view and ends this subscription.
    shoppingBasket.observeProducts()
        .switchMap(this::observeRegionFees)
        .compose(this.transformer())
        .subscribe(this::onOrderLoaded, this::showErrorView);
  }

  private void observeBasketProducts() {
    // Errors in this stream are swallowed, so a failed conversion leaves the tracker's previous
    // items in place.
    shoppingBasket.observeProducts()
        .map(products -> ShippableOrderItem.fromProducts(products))
        .compose(this.transformer())
        .subscribe(this::onShippingListChanged, throwable -> { });
  }

  /**
   * Contact details come from the tracker. Consumers see the customer's phone in the second phone
   * field, with the customer details block hidden; everyone else, including when there is no
   * current user, sees the block.
   */
  private void bindContactDetails() {
    Customer customer = checkoutData.getCustomer();
    if (customer != null) {
      contactName.setText(customer.getName());
      phone.setText(customer.getPhoneNumber());
      email.setText(customer.getEmailAddress());
    }

    User currentUser = userManager.getCurrentUser();
    if (currentUser != null && currentUser.isConsumer()) {
      shippableCheckoutPhone2.setVisibility(View.VISIBLE);
      shippableCheckoutPhone2.setText(customer != null ? customer.getPhoneNumber() : null);
      customerDetails.setVisibility(View.GONE);
    } else {
      shippableCheckoutPhone2.setVisibility(View.GONE);
      customerDetails.setVisibility(View.VISIBLE);
    }
  }

  private void bindShippingDetails() {
    Shipping shipping = checkoutData.getShipping();
    // Without shipping data, every shipping field keeps its layout text.
    if (shipping == null) return;

    shippingName.setText(shipping.getName());
    addressOne.setText(shipping.getAddress1());
    addressTwo.setText(shipping.getAddress2());
    addressZip.setText(shipping.getPostCode());
    // A region, when present, is shown as its three parts joined by a format string instead of the
    // city.
    if (shipping.getRegion() != null) {
      String region = getResources().getString(R.string.view_region_edit_text_region_format,
          shipping.getRegion().region1, shipping.getRegion().region2, shipping.getRegion().region3);
      addressCity.setText(region);
    } else {
      addressCity.setText(shipping.getCity());
    }
  }

  @Override public void onConfirm() {
    if (callbacks != null && order != null) {
      callbacks.onOrderReady(order);
    }
  }

  @Override public void onCancel() {
    // do nothing
  }

  private void confirmRemoveProduct(final ShoppingBasketProduct product) {

    // Only the positive button removes the product; the basket change then drives both observers,
    // which rebuild the list and the totals.
    new AlertDialog.Builder(getActivity(), R.style.Theme_TappMarket_Dialog_Alert)
        .setTitle(R.string.remove_item)
        .setMessage(R.string.delete_basket_item_message)
        .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
        .setPositiveButton(R.string.remove,
            (dialog, which) -> onRemoveConfirmed(product, dialog, which))
        .show();
  }

  void onRemoveConfirmed(ShoppingBasketProduct product, DialogInterface dialog, int which) {
    shoppingBasket.remove(product);
  }

  private static final String CLICKABLE_HEADERS_ENABLED = "CLICKABLE_HEADERS_ENABLED";

  /**
   * Missing arguments, as with newEmptyInstance, or a missing key both count as clickable.
   */
  private boolean areHeadersClickable() {

    return (getArguments() == null || getArguments().getBoolean(CLICKABLE_HEADERS_ENABLED, true));
  }

  /**
   * Rebuilds every row from the basket. The remove button is hidden when there are fewer than two
   * distinct products: a single product with quantity 3 gives a size of 1, so it cannot be
   * removed, while two products each show a remove button.
   */
  private void renderProductsList() {
    this.productsListLayout.removeAllViews();
    FragmentActivity context = getActivity();

    long numberOfOrderItems = shoppingBasket.getProductQuantities().size();

    for (ShoppingBasketProduct product : shoppingBasket.getProductQuantities().keySet()) {
      OrderSummaryItemView view = new OrderSummaryItemView(context);
      view.setProduct(product, shoppingBasket.getQuantity(product),
          v -> onRemoveClicked(product, v), null, null);
      view.setIrremovable(numberOfOrderItems < 2);
      productsListLayout.addView(view);
    }
  }

  public void refreshCart() {
    presenter.load();
  }

  /**
   * Takes the basket contents once, loads the summary and always opens the sold-out dialog with
   * the result; a failure shows a short toast instead.
   */
  public void reloadOrder() {
    shoppingBasket.observeProducts()
        .take(1)
        .switchMap(this::observeCheckout)
        .compose(this.transformer())
        .subscribe(this::showSoldOutDialog, this::showUpdateError);
  }

  /**
   * Products removed in the sold-out dialog leave the basket, which triggers the basket observers
   * again.
   */
  @Override public void onProductsRemoved(List<ShoppingBasketProduct> removedProducts) {
    shoppingBasket.removeAll(removedProducts);
  }

  void showUpdateError(Throwable throwable) {
    Toast.makeText(getActivity(), R.string.unable_to_update_products, Toast.LENGTH_SHORT).show();
  }

  void onContactHeaderClicked(View v) {
    if (callbacks != null) callbacks.backToContactDetails();
  }

  void onShippingHeaderClicked(View v) {
    if (callbacks != null) {
      callbacks.backToShippingDetails();
    }
  }

  void showSoldOutDialog(OrderStatusPresenter.BasketSummary bindSummary) {
    SoldOutProductsDialog dialog = new SoldOutProductsDialog();
    dialog.setProducts(bindSummary.products);
    // The summary's count is what gets passed as the dialog's order type.
    dialog.setOrderType(bindSummary.count);
    dialog.show(getChildFragmentManager(), "SoldOutProductsDialog");
  }

  /**
   * Stores the shipping items built from the basket products in the shared tracker.
   */
  void onShippingListChanged(ArrayList shippingOptions) {
    checkoutData.setItems(shippingOptions);
  }

  /**
   * Ignores the product map and loads fees for the first region part of the tracker's shipping;
   * shipping and its region must be non-null here.
   */
  Observable<OrderEvent> observeRegionFees(HashMap data) {
    return presenter.loadOrderStatus(checkoutData.getShipping().getRegion().region1);
  }

  void onRemoveClicked(ShoppingBasketProduct product, View v) {
    confirmRemoveProduct(product);
  }

  /**
   * Implemented by the host activity to move on with a ready order or to return to earlier
   * checkout steps.
   */
  public interface OrderSummaryCallbacks {
    void onOrderReady(OrderEvent order);

    void backToContactDetails();

    void backToShippingDetails();
  }
}
