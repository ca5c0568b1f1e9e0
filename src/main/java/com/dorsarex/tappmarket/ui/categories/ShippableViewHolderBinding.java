/*
 * ButterKnife binding for ShippableViewHolder. It looks up the row's card, image, text and flag
 * views by id and stores them in the holder, and unbind clears the same fields; it can be used
 * only once.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ShippableViewHolderBinding<T extends ShippableViewHolder> implements Unbinder {
  protected T target;

  public ShippableViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Plain View lookups skip the type check; only the fields that are read as ImageView or
    // TextView are looked up with a class.
    target.parentView = finder.findRequiredView(source, R.id.card_view, "field 'parentView'");
    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.imagePlaceholder = finder.findRequiredView(source, R.id.image_placeholder, "field 'imagePlaceholder'");
    target.name = finder.findRequiredViewAsType(source, R.id.product_name, "field 'name'", TextView.class);
    target.oldPrice = finder.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.newPrice = finder.findRequiredViewAsType(source, R.id.new_price, "field 'newPrice'", TextView.class);
    target.newItemFlag = finder.findRequiredView(source, R.id.new_item_flag, "field 'newItemFlag'");
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.parentView = null;
    target.image = null;
    target.imagePlaceholder = null;
    target.name = null;
    target.oldPrice = null;
    target.newPrice = null;
    target.newItemFlag = null;

    this.target = null;
  }
}
