/*
 * ButterKnife binding that gives HeaderViewHolder its categories container by id and nulls it
 * again on unbind, which may be called only once.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class HeaderViewHolderBinding<T extends HeaderViewHolder> implements Unbinder {
  protected T target;

  public HeaderViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The view with this id must be a LinearLayout in the inflated header layout, or the lookup
    // throws.
    target.categoriesContainer = finder.findRequiredViewAsType(source, R.id.categories_container, "field 'categoriesContainer'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.categoriesContainer = null;

    this.target = null;
  }
}
