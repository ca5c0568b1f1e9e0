/*
 * Binds an order summary row's name, price, quantity, product image and remove views to the fields
 * of OrderSummaryItemView and clears them on unbind; unlike the activity binding it attaches no
 * click listeners.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class OrderSummaryItemViewBinding<T extends OrderSummaryItemView> implements Unbinder {
  protected T target;

  /**
   * Each required lookup fails if its id is missing from source; fields set before the failing
   * lookup stay set.
   */
  public OrderSummaryItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.checkoutItemName = finder.findRequiredViewAsType(source, R.id.checkout_item_name, "field 'checkoutItemName'", TextView.class);
    target.checkoutItemPrice = finder.findRequiredViewAsType(source, R.id.checkout_item_price, "field 'checkoutItemPrice'", TextView.class);
    target.quantityView = finder.findRequiredViewAsType(source, R.id.checkout_item_quantity, "field 'quantityView'", TextView.class);
    target.productImageView = finder.findRequiredViewAsType(source, R.id.product_image_view, "field 'productImageView'", ImageView.class);
    target.remove = finder.findRequiredView(source, R.id.remove, "field 'remove'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkoutItemName = null;
    target.checkoutItemPrice = null;
    target.quantityView = null;
    target.productImageView = null;
    target.remove = null;

    this.target = null;
  }
}
