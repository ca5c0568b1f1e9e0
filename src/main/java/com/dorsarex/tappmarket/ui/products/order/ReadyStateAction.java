/*
 * doOnNext callback in combineOrderInfo that reports each view model to the presenter's
 * onViewModelLoaded, which pushes READY; the view model itself is not kept.
 */
package com.dorsarex.tappmarket.ui.products.order;

import rx.functions.Action1;

final class ReadyStateAction implements Action1<OrderEvent> {
  private final OrderStatusPresenter presenter;

  private ReadyStateAction(OrderStatusPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(OrderEvent viewModel) {
    presenter.onViewModelLoaded(viewModel);
  }

  public static Action1<OrderEvent> create(OrderStatusPresenter presenter) {
    return new ReadyStateAction(presenter);
  }
}
