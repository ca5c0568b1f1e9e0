/*
 * Binds the footer views of a basket view holder into the holder's fields by resource id: the
 * items container, the shipping description and its container, the expand button and arrow, the
 * shipping fee and the total price. The constructor performs the lookups through the ButterKnife
 * Finder, and unbind later nulls the same fields. The two lists must be kept in step when a field
 * is added.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ShoppingBasketFooterBinder<T extends ShoppingBasketAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShoppingBasketFooterBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.itemsContainer = finder.findRequiredViewAsType(source, R.id.items_container, "field 'itemsContainer'", LinearLayout.class);
    target.shippingDescription = finder.findRequiredViewAsType(source, R.id.shipping_description, "field 'shippingDescription'", TextView.class);
    // The shipping description container and expand button are fetched without a type argument, so
    // no cast to a specific view class is checked for them.
    target.shippingDescriptionContainer = finder.findRequiredView(source, R.id.shipping_description_container, "field 'shippingDescriptionContainer'");
    target.expandButton = finder.findRequiredView(source, R.id.expand_layout, "field 'expandButton'");
    target.shippingFee = finder.findRequiredViewAsType(source, R.id.shipping_fee, "field 'shippingFee'", TextView.class);
    target.totalPrice = finder.findRequiredViewAsType(source, R.id.total_bundle_price, "field 'totalPrice'", TextView.class);
    target.expandArrow = finder.findRequiredViewAsType(source, R.id.shipping_expand_arrow, "field 'expandArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemsContainer = null;
    target.shippingDescription = null;
    target.shippingDescriptionContainer = null;
    target.expandButton = null;
    target.shippingFee = null;
    target.totalPrice = null;
    target.expandArrow = null;

    this.target = null;
  }
}
