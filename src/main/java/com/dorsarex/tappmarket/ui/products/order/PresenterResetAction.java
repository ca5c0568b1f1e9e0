/*
 * Wraps presenter.restart as an RxJava Action0, a callback with no argument; every call restarts
 * the presenter that was given to create.
 */
package com.dorsarex.tappmarket.ui.products.order;

import rx.functions.Action0;

/**
 * Runs on subscribe, so each new load starts again from STARTED.
 */
final class PresenterResetAction implements Action0 {
  private final OrderStatusPresenter presenter;

  private PresenterResetAction(OrderStatusPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call() {
    presenter.restart();
  }

  public static Action0 create(OrderStatusPresenter presenter) {
    return new PresenterResetAction(presenter);
  }
}
