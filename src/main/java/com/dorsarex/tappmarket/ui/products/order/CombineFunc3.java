/*
 * Func3 that passes the three loaded results to presenter.createViewModel and returns its
 * OrderEvent.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.ShippingFeeResponse;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Func3;

/**
 * Joins the user, the balance and the shipping info into one order view model.
 */
final class CombineFunc3 implements Func3<User, Balance, ShippingFeeResponse, OrderEvent> {
  private final OrderStatusPresenter presenter;

  private CombineFunc3(OrderStatusPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public OrderEvent call(User user, Balance balance, ShippingFeeResponse response) {
    // Suited to zip or combineLatest over three sources. The sources must be given in the order
    // User, Balance, ShippingFeeResponse to match these parameters.
    return presenter.createViewModel(user, balance, response);
  }

  public static Func3<User, Balance, ShippingFeeResponse, OrderEvent> create(OrderStatusPresenter presenter) {
    return new CombineFunc3(presenter);
  }
}
