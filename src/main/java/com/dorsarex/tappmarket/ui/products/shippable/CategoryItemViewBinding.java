/*
 * Butter Knife binding for a CategoryItemView. The constructor looks up R.id.text in the source
 * through the given Finder and stores it in the view's text field, and unbind clears that field
 * and the binding's own reference.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

/**
 * Binds the required R.id.text view of a CategoryItemView; unbinding twice throws.
 */
public class CategoryItemViewBinding<T extends CategoryItemView> implements Unbinder {
  protected T target;

  public CategoryItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text = null;

    this.target = null;
  }
}
