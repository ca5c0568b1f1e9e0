/*
 * Adapts presenter.onSummaryLoaded to an RxJava Action1 for the onNext slot of a subscription;
 * every emitted BasketSummary, including a null one, is passed unchanged to the presenter bound in
 * create.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.ui.products.order.OrderStatusPresenter.BasketSummary;

import rx.functions.Action1;

/**
 * Tells the presenter that a summary was loaded.
 */
final class PresenterDataAction implements Action1<BasketSummary> {
  private final OrderStatusPresenter presenter;

  private PresenterDataAction(OrderStatusPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(BasketSummary summary) {
    presenter.onSummaryLoaded(summary);
  }

  public static Action1<BasketSummary> create(OrderStatusPresenter presenter) {
    return new PresenterDataAction(presenter);
  }
}
