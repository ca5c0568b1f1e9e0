/*
 * Binds five views of a merchant section into an OrderMerchantFields and nulls them on unbind: the
 * name, the product list layout and three shipping text fields. Each lookup is required and
 * type-checked against TextView or LinearLayout, and a second unbind throws.
 */
package com.dorsarex.tappmarket.views;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class OrderMerchantFieldsBinding<T extends OrderMerchantFields> implements Unbinder {
  protected T target;

  public OrderMerchantFieldsBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.merchantNameTextView = finder.findRequiredViewAsType(source, R.id.merchantName, "field 'merchantNameTextView'", TextView.class);
    target.orderProductsLinearLayout = finder.findRequiredViewAsType(source, R.id.orderProducts, "field 'orderProductsLinearLayout'", LinearLayout.class);
    // Uses the same id as OrderFieldsBinding; the lookup is scoped to this binding's source.
    target.shippableOrderIdTextView = finder.findRequiredViewAsType(source, R.id.shippable_order_id, "field 'shippableOrderIdTextView'", TextView.class);
    target.shippableOrderTrackingNumber = finder.findRequiredViewAsType(source, R.id.shippable_order_tracking_number, "field 'shippableOrderTrackingNumber'", TextView.class);
    target.shippableOrderCourier = finder.findRequiredViewAsType(source, R.id.shippable_order_courier, "field 'shippableOrderCourier'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is null only after a previous unbind, which is what this guard detects.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.merchantNameTextView = null;
    target.orderProductsLinearLayout = null;
    target.shippableOrderIdTextView = null;
    target.shippableOrderTrackingNumber = null;
    target.shippableOrderCourier = null;

    // Dropping target last arms the guard above.
    this.target = null;
  }
}
