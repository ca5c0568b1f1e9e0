/*
 * Fills the eleven view fields of a sale-history row holder by looking up each one by id in the
 * source, and clears them again on unbind. Each lookup is required and checks the expected type. A
 * missing view, or one of another type, therefore fails at bind time with the field name in the
 * message, not later when the field is used.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import android.support.v7.widget.AppCompatImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class SaleHistoryViewHolderUnbinder<T extends SaleHistoryListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each id here must exist, with the stated type, in the row layout that the adapter inflates.
   */
  public SaleHistoryViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.customerNameTextView = finder.findRequiredViewAsType(source, R.id.customerTextView, "field 'customerNameTextView'", TextView.class);
    target.deliveryTextView = finder.findRequiredViewAsType(source, R.id.productDeliveryStatusTextView, "field 'deliveryTextView'", TextView.class);
    target.numberOfProductTextView = finder.findRequiredViewAsType(source, R.id.productNumberTextView, "field 'numberOfProductTextView'", TextView.class);
    target.dateTextView = finder.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.timeTextView = finder.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.productTitleTextView = finder.findRequiredViewAsType(source, R.id.productTitleTextView, "field 'productTitleTextView'", TextView.class);
    target.statusTextView = finder.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", TextView.class);
    target.statusImage = finder.findRequiredViewAsType(source, R.id.image_status, "field 'statusImage'", AppCompatImageView.class);
    target.productPriceTextView = finder.findRequiredViewAsType(source, R.id.productPriceTextView, "field 'productPriceTextView'", TextView.class);
    target.shippableOrderIdsTextView = finder.findRequiredViewAsType(source, R.id.productShippableOrderIds, "field 'shippableOrderIdsTextView'", TextView.class);
    target.qrOrderTextView = finder.findRequiredViewAsType(source, R.id.order_placed_textview, "field 'qrOrderTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeated call throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customerNameTextView = null;
    target.deliveryTextView = null;
    target.numberOfProductTextView = null;
    target.dateTextView = null;
    target.timeTextView = null;
    target.productTitleTextView = null;
    target.statusTextView = null;
    target.statusImage = null;
    target.productPriceTextView = null;
    target.shippableOrderIdsTextView = null;
    target.qrOrderTextView = null;

    // Dropping the holder reference last releases the holder and marks the bindings as cleared.
    this.target = null;
  }
}
