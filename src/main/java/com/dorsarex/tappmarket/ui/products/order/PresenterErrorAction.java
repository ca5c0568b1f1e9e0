/*
 * Adapts presenter.onError to an RxJava Action1 for the error slot of a subscription; the private
 * constructor leaves create as the only way to build one.
 */
package com.dorsarex.tappmarket.ui.products.order;

import rx.functions.Action1;

/**
 * Sends an error of the summary load to the presenter as the FAILED state.
 */
final class PresenterErrorAction implements Action1<Throwable> {
  private final OrderStatusPresenter presenter;

  private PresenterErrorAction(OrderStatusPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Throwable error) {
    presenter.onError(error);
  }

  public static Action1<Throwable> create(OrderStatusPresenter presenter) {
    return new PresenterErrorAction(presenter);
  }
}
