/*
 * Action1 that receives each product snapshot from the load stream and passes it to
 * PrepaidSellPresenter.onProductInfo. That method shows the snapshot, or an error when the product
 * is missing.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import rx.functions.Action1;

final class LoadedAction implements Action1 {

  private final PrepaidSellPresenter presenter;

  private LoadedAction(final PrepaidSellPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(final PrepaidSellPresenter presenter) {
    return new LoadedAction(
        presenter
    );
  }

  @Override
  public void call(final Object state) {
    this.presenter.onProductInfo(
        (PrepaidContract.PurchaseSnapshot) state
    );
  }

}
