/*
 * Contract for a component that fills an OrderStatusActivity's injected fields.
 */
package com.dorsarex.tappmarket.ui.products.order;

public interface OrderStatusActivityInjector {
  void inject(OrderStatusActivity activity);
}
