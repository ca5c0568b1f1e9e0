/*
 * Binds a TrendingItemField's number, name, price and image views by id and nulls them on unbind.
 * A second unbind throws.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class TrendingItemFieldBinding<T extends TrendingItemField> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing or the view has another type.
   */
  public TrendingItemFieldBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.numberTextView = finder.findRequiredViewAsType(source, R.id.number_textview, "field 'numberTextView'", TextView.class);
    // nameTextView is bound to the description_textview id.
    target.nameTextView = finder.findRequiredViewAsType(source, R.id.description_textview, "field 'nameTextView'", TextView.class);
    target.priceTextView = finder.findRequiredViewAsType(source, R.id.price_textview, "field 'priceTextView'", TextView.class);
    target.productImageView = finder.findRequiredViewAsType(source, R.id.product_image_view, "field 'productImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.numberTextView = null;
    target.nameTextView = null;
    target.priceTextView = null;
    target.productImageView = null;

    this.target = null;
  }
}
