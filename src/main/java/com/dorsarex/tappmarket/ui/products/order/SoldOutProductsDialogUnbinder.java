/*
 * Binds the sold-out dialog's info text, list and description views to SoldOutProductsDialog's
 * fields and clears them again on unbind; it attaches no listeners.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.TappTextView;

public class SoldOutProductsDialogUnbinder<T extends SoldOutProductsDialog> implements Unbinder {
  protected T target;

  public SoldOutProductsDialogUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails if its id is missing from source; fields set before the failing
    // lookup stay set.
    target.soldOutInfo = finder.findRequiredViewAsType(source, R.id.sold_out_info, "field 'soldOutInfo'", TappTextView.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.soldOutDescription = finder.findRequiredViewAsType(source, R.id.sold_out_description, "field 'soldOutDescription'", TappTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.soldOutInfo = null;
    target.listView = null;
    target.soldOutDescription = null;

    this.target = null;
  }
}
