/*
 * Binds a ProductView's image, title, price and icon background by id from source; unbind() clears
 * all four and the target, and throws if called again.
 */
package com.dorsarex.tappmarket.views;

import android.support.v7.widget.AppCompatImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ProductViewBinder<T extends ProductView> implements Unbinder {
  protected T target;

  public ProductViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // The image view must be an AppCompatImageView, not just any ImageView, or the typed lookup
    // fails.
    target.productImageView = finder.findRequiredViewAsType(source, R.id.productImageView, "field 'productImageView'", AppCompatImageView.class);
    target.productTitleTextView = finder.findRequiredViewAsType(source, R.id.productTitleTextView, "field 'productTitleTextView'", TextView.class);
    target.priceTextView = finder.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    // The icon background is taken as a plain View with no type check, so any view class works at
    // that id.
    target.productIconBackground = finder.findRequiredView(source, R.id.productIconBackground, "field 'productIconBackground'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productImageView = null;
    target.productTitleTextView = null;
    target.priceTextView = null;
    target.productIconBackground = null;

    this.target = null;
  }
}
