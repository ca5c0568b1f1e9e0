/*
 * Fills a row holder's image, name and price views from the row view and clears them on unbind;
 * calling unbind twice throws, because the first call sets target to null.
 */
package com.dorsarex.tappmarket.ui.recentlyViewedProduct;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ViewHolderUnbinder<T extends RecentlyViewedProductAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups throw, naming the field, if an id is missing from the row layout or the
    // view has another type.
    target.productImage = finder.findRequiredViewAsType(source, R.id.product_image_view, "field 'productImage'", ImageView.class);
    target.nameTextView = finder.findRequiredViewAsType(source, R.id.description_textview, "field 'nameTextView'", TextView.class);
    target.priceTextView = finder.findRequiredViewAsType(source, R.id.price_textview, "field 'priceTextView'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productImage = null;
    target.nameTextView = null;
    target.priceTextView = null;

    this.target = null;
  }
}
