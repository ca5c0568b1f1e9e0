/*
 * Binds the views of a prepaid item layout into a PrepaidViewHolder's fields through ButterKnife
 * and nulls them again on unbind. The holder can fill its card, texts and icon only after this
 * constructor has run, and unbind works only once.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class PrepaidViewHolderBinding<T extends PrepaidViewHolder> implements Unbinder {
  protected T target;

  public PrepaidViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of these ids makes ButterKnife fail when
    // the holder is bound. parentView and nameContainer stay plain Views, and the rest are cast to
    // their widget types.
    target.parentView = finder.findRequiredView(source, R.id.card_view, "field 'parentView'");
    target.nameContainer = finder.findRequiredView(source, R.id.product_item_name_container, "field 'nameContainer'");
    target.productHeader = finder.findRequiredViewAsType(source, R.id.product_header, "field 'productHeader'", TextView.class);
    target.productHeaderSecondary = finder.findRequiredViewAsType(source, R.id.product_header_secondary, "field 'productHeaderSecondary'", TextView.class);
    target.itemDescription = finder.findRequiredViewAsType(source, R.id.product_item_description, "field 'itemDescription'", TextView.class);
    target.itemPrice = finder.findRequiredViewAsType(source, R.id.product_item_price, "field 'itemPrice'", TextView.class);
    target.itemPromo = finder.findRequiredViewAsType(source, R.id.product_item_promo, "field 'itemPromo'", TextView.class);
    target.productIcon = finder.findRequiredViewAsType(source, R.id.product_icon, "field 'productIcon'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.parentView = null;
    target.nameContainer = null;
    target.productHeader = null;
    target.productHeaderSecondary = null;
    target.itemDescription = null;
    target.itemPrice = null;
    target.itemPromo = null;
    target.productIcon = null;

    this.target = null;
  }
}
