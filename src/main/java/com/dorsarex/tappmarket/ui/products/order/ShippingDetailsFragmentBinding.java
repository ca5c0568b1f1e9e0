/*
 * Binds the shipping-details form by looking up eight view ids in a source through a Butter Knife
 * Finder and storing them in the fragment's fields, and nulls them all again on unbind. The layout
 * must be inflated before construction, because each required lookup fails on a missing id and the
 * typed lookups also fail on a wrong view class. A binding can be unbound only once.
 */
package com.dorsarex.tappmarket.ui.products.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.address.RegionEditText;
import com.dorsarex.tappmarket.views.ObservableTextInputLayout;

public class ShippingDetailsFragmentBinding<T extends OrderShippingDetailsFragment> implements Unbinder {
  protected T target;

  public ShippingDetailsFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.customerName = finder.findRequiredViewAsType(source, R.id.shippable_checkout_customer_name, "field 'customerName'", ObservableTextInputLayout.class);
    target.address1 = finder.findRequiredViewAsType(source, R.id.shippable_checkout_address1, "field 'address1'", ObservableTextInputLayout.class);
    target.address2 = finder.findRequiredViewAsType(source, R.id.shippable_checkout_address2, "field 'address2'", ObservableTextInputLayout.class);
    target.zipCode = finder.findRequiredViewAsType(source, R.id.shippable_checkout_zip_code, "field 'zipCode'", ObservableTextInputLayout.class);
    // The region container uses the untyped lookup, so any View is accepted; the field next to it
    // must be a RegionEditText.
    target.regionInputLayout = finder.findRequiredView(source, R.id.shippable_checkout_region_container, "field 'regionInputLayout'");
    target.regionEditText = finder.findRequiredViewAsType(source, R.id.shippable_checkout_region_et, "field 'regionEditText'", RegionEditText.class);
    target.shippableCheckoutPhone = finder.findRequiredViewAsType(source, R.id.shippable_checkout_phone, "field 'shippableCheckoutPhone'", ObservableTextInputLayout.class);
    target.shippableCheckoutProvinceFallback = finder.findRequiredViewAsType(source, R.id.shippable_checkout_province_fallback, "field 'shippableCheckoutProvinceFallback'", ObservableTextInputLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customerName = null;
    target.address1 = null;
    target.address2 = null;
    target.zipCode = null;
    target.regionInputLayout = null;
    target.regionEditText = null;
    target.shippableCheckoutPhone = null;
    target.shippableCheckoutProvinceFallback = null;

    // Clearing the reference marks this binding as spent and stops it from holding the fragment.
    this.target = null;
  }
}
