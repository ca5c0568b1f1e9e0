/*
 * Binds the image, name, price, quantity selector and remove views of a bundle item view into that
 * view's fields by resource id, and clears them again on unbind. The constructor does the lookups
 * through the ButterKnife Finder against the given source. unbind nulls the same five fields and
 * must follow the constructor exactly once.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.QuantitySelectorView;

public class ShoppingBasketBundleItemViewBinder<T extends ShoppingBasketBundleItemView> implements Unbinder {
  protected T target;

  public ShoppingBasketBundleItemViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.quantitySelector = finder.findRequiredViewAsType(source, R.id.quantity_selector, "field 'quantitySelector'", QuantitySelectorView.class);
    target.remove = finder.findRequiredViewAsType(source, R.id.remove, "field 'remove'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binder instance can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.name = null;
    target.price = null;
    target.quantitySelector = null;
    target.remove = null;

    this.target = null;
  }
}
