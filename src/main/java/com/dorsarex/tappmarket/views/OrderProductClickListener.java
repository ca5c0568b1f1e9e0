/*
 * Click listener that passes a fixed ShippableOrderStatus.ShippableItem and the clicked view to
 * OrderProductFields.openProduct. The constructor is private, so create is the only way to build
 * one.
 */
package com.dorsarex.tappmarket.views;

import android.view.View;

import com.dorsarex.tappmarket.models.paymentHistory.ShippableOrderStatus;


final class OrderProductClickListener implements View.OnClickListener {
  private final OrderProductFields fields;
  private final ShippableOrderStatus.ShippableItem item;

  private OrderProductClickListener(OrderProductFields fields, ShippableOrderStatus.ShippableItem item) {
    this.fields = fields;
    this.item = item;
  }

  public static View.OnClickListener create(OrderProductFields fields, ShippableOrderStatus.ShippableItem item) {
    return new OrderProductClickListener(fields, item);
  }

  @Override
  public void onClick(View view) {
    fields.openProduct(item, view);
  }
}
