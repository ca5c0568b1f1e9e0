/*
 * Fills five product views on an OrderProductFields target (name, quantity, price, delivery
 * status, image) by id from source, and unbind() later nulls them. The binder keeps target until
 * unbind(), so each binder allows only one unbind().
 */
package com.dorsarex.tappmarket.views;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class OrderProductViewBinder<T extends OrderProductFields> implements Unbinder {
  protected T target;

  public OrderProductViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if its id is missing from source, so every one of these ids must exist in
    // the bound layout; the quoted string names the field in that error.
    target.productNameTextView = finder.findRequiredViewAsType(source, R.id.productName, "field 'productNameTextView'", TextView.class);
    target.productQuantityTextView = finder.findRequiredViewAsType(source, R.id.productQuantity, "field 'productQuantityTextView'", TextView.class);
    target.productPriceTextView = finder.findRequiredViewAsType(source, R.id.price, "field 'productPriceTextView'", TextView.class);
    target.productDeliveryStatusTextView = finder.findRequiredViewAsType(source, R.id.deliveryStatus, "field 'productDeliveryStatusTextView'", TextView.class);
    target.productImage = finder.findRequiredViewAsType(source, R.id.productImageView, "field 'productImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productNameTextView = null;
    target.productQuantityTextView = null;
    target.productPriceTextView = null;
    target.productDeliveryStatusTextView = null;
    target.productImage = null;

    this.target = null;
  }
}
