/*
 * Butter Knife binding for OrderSummaryFragment. The constructor looks up each required view in
 * source and assigns it straight into the fragment's fields, so those fields cannot be private.
 * unbind nulls every field and then its own target. The assignments do not depend on one another,
 * but each id must exist in the inflated layout or construction fails. Calling unbind a second
 * time throws.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

/**
 * Butter Knife binding: the constructor fills the summary fragment's view fields, and unbind clears
 * them so the fragment does not retain views.
 */
public class OrderSummaryFragmentBinding<T extends OrderSummaryFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which marks the binding as spent.
   */
  protected T target;

  /**
   * source is the object the Finder searches, such as the root view when Finder.VIEW is used.
   */
  public OrderSummaryFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error message.
    target.contentView = finder.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.productsListLayout = finder.findRequiredViewAsType(source, R.id.checkout_products_list, "field 'productsListLayout'", LinearLayout.class);
    target.checkoutTotalSum = finder.findRequiredViewAsType(source, R.id.shippable_checkout_total, "field 'checkoutTotalSum'", TextView.class);
    target.shippingFees = finder.findRequiredViewAsType(source, R.id.shippable_checkout_shipping_fees, "field 'shippingFees'", TextView.class);
    target.orderTotal = finder.findRequiredViewAsType(source, R.id.shippable_checkout_order_total, "field 'orderTotal'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.shippable_checkout_phone, "field 'phone'", TextView.class);
    target.shippableCheckoutPhone2 = finder.findRequiredViewAsType(source, R.id.shippable_checkout_phone_2, "field 'shippableCheckoutPhone2'", TextView.class);
    target.email = finder.findRequiredViewAsType(source, R.id.shippable_checkout_email, "field 'email'", TextView.class);
    target.shippingName = finder.findRequiredViewAsType(source, R.id.shippable_checkout_shipping_name, "field 'shippingName'", TextView.class);
    target.addressOne = finder.findRequiredViewAsType(source, R.id.shippable_checkout_address_one, "field 'addressOne'", TextView.class);
    target.addressTwo = finder.findRequiredViewAsType(source, R.id.shippable_checkout_address_two, "field 'addressTwo'", TextView.class);
    target.addressZip = finder.findRequiredViewAsType(source, R.id.shippable_checkout_address_zip, "field 'addressZip'", TextView.class);
    target.addressCity = finder.findRequiredViewAsType(source, R.id.shippable_checkout_address_city, "field 'addressCity'", TextView.class);
    target.contactName = finder.findRequiredViewAsType(source, R.id.shippable_checkout_contact_name, "field 'contactName'", TextView.class);
    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", ViewAnimator.class);
    // findRequiredView returns a plain View with no type check, so errorView and the header and
    // card views below only need to exist in the layout.
    target.errorView = finder.findRequiredView(source, R.id.view_error, "field 'errorView'");
    target.confirm = finder.findRequiredViewAsType(source, R.id.shippable_checkout_place_order, "field 'confirm'", Button.class);
    target.contactDetailsHeaderArrow = finder.findRequiredView(source, R.id.contact_details_header_arrow, "field 'contactDetailsHeaderArrow'");
    target.shippingDetailsHeaderArrow = finder.findRequiredView(source, R.id.shipping_details_header_arrow, "field 'shippingDetailsHeaderArrow'");
    target.contactDetailsHeader = finder.findRequiredView(source, R.id.contact_details_header, "field 'contactDetailsHeader'");
    target.itemsCard = finder.findRequiredView(source, R.id.items_card_view, "field 'itemsCard'");
    target.shippingDetailsHeader = finder.findRequiredView(source, R.id.shipping_details_header, "field 'shippingDetailsHeader'");
    target.customerDetails = finder.findRequiredView(source, R.id.customer_details, "field 'customerDetails'");
    // This is the last required view. Adding a field to the fragment means adding its lookup here
    // and its reset in unbind.
    target.itemsTotalHeader = finder.findRequiredViewAsType(source, R.id.items_total_header, "field 'itemsTotalHeader'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every view field is cleared, so the fragment holds no views after its view hierarchy is
    // gone.
    target.contentView = null;
    target.productsListLayout = null;
    target.checkoutTotalSum = null;
    target.shippingFees = null;
    target.orderTotal = null;
    target.phone = null;
    target.shippableCheckoutPhone2 = null;
    target.email = null;
    target.shippingName = null;
    target.addressOne = null;
    target.addressTwo = null;
    target.addressZip = null;
    target.addressCity = null;
    target.contactName = null;
    target.viewAnimator = null;
    target.errorView = null;
    target.confirm = null;
    target.contactDetailsHeaderArrow = null;
    target.shippingDetailsHeaderArrow = null;
    target.contactDetailsHeader = null;
    target.itemsCard = null;
    target.shippingDetailsHeader = null;
    target.customerDetails = null;
    target.itemsTotalHeader = null;

    // Dropping the target releases the fragment from this binding and arms the double-unbind check
    // above.
    this.target = null;
  }
}
