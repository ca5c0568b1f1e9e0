/*
 * ButterKnife view binding for BusProductItemViewHolder. The constructor looks up each required
 * child view of the item layout by id and stores it in the holder's fields, and unbind later
 * clears those same fields. A binding can be used only once, since unbind drops its target and
 * rejects a second call.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class BusProductItemViewHolderBinding<T extends BusProductItemViewHolder> implements Unbinder {
  protected T target;

  public BusProductItemViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView throws an exception naming the field if the id is absent from the layout,
    // so every id here must exist in the bound layout; the AsType variants also check the view's
    // class.
    target.parentView = finder.findRequiredView(source, R.id.card_view, "field 'parentView'");
    target.nameContainer = finder.findRequiredView(source, R.id.product_item_name_container, "field 'nameContainer'");
    target.productHeader = finder.findRequiredViewAsType(source, R.id.product_header, "field 'productHeader'", TextView.class);
    target.productHeaderSecondary = finder.findRequiredViewAsType(source, R.id.product_header_secondary, "field 'productHeaderSecondary'", TextView.class);
    target.itemDescription = finder.findRequiredViewAsType(source, R.id.product_item_description, "field 'itemDescription'", TextView.class);
    target.itemPrice = finder.findRequiredViewAsType(source, R.id.product_item_price, "field 'itemPrice'", TextView.class);
    target.itemPromo = finder.findRequiredViewAsType(source, R.id.product_item_promo, "field 'itemPromo'", TextView.class);
    target.productIcon = finder.findRequiredViewAsType(source, R.id.product_icon, "field 'productIcon'", ImageView.class);
    target.entryButton = finder.findRequiredViewAsType(source, R.id.btn_entry, "field 'entryButton'", Button.class);
    target.promoMessage = finder.findRequiredViewAsType(source, R.id.tv_promotionMessage, "field 'promoMessage'", TextView.class);
    target.logoView = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'logoView'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second call to unbind lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the holder no longer keeps references to its views after unbinding.
    target.parentView = null;
    target.nameContainer = null;
    target.productHeader = null;
    target.productHeaderSecondary = null;
    target.itemDescription = null;
    target.itemPrice = null;
    target.itemPromo = null;
    target.productIcon = null;
    target.entryButton = null;
    target.promoMessage = null;
    target.logoView = null;

    this.target = null;
  }
}
