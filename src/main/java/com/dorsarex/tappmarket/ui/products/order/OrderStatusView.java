/*
 * View contract for showing and hiding a loading indicator.
 */
package com.dorsarex.tappmarket.ui.products.order;

public interface OrderStatusView {
  void showLoading();

  void hideLoading();
}
