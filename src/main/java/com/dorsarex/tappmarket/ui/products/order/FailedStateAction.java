/*
 * Error callback that forwards any Throwable to the presenter's onFailure, which pushes FAILED to
 * its state stream; doOnError only observes, so the error still reaches subscribers.
 */
package com.dorsarex.tappmarket.ui.products.order;

import rx.functions.Action1;

final class FailedStateAction implements Action1<Throwable> {
  private final OrderStatusPresenter presenter;

  private FailedStateAction(OrderStatusPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Throwable error) {
    presenter.onFailure(error);
  }

  public static Action1<Throwable> create(OrderStatusPresenter presenter) {
    return new FailedStateAction(presenter);
  }
}
