/*
 * Action0 run each time the product-info load is subscribed. It asks PrepaidSellPresenter to show
 * progress, which happens only while a view is attached.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import rx.functions.Action0;

final class LoadStartAction implements Action0 {

  private final PrepaidSellPresenter presenter;

  private LoadStartAction(final PrepaidSellPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(final PrepaidSellPresenter presenter) {
    return new LoadStartAction(
        presenter
    );
  }

  @Override
  public void call() {
    this.presenter.showLoading(
    );
  }

}
