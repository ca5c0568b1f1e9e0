/*
 * Action1 that forwards an error from the product-info load to PrepaidSellPresenter.onError. That
 * method shows the error on the attached view, if there is one. The input must be a Throwable.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import rx.functions.Action1;

final class LoadErrorAction implements Action1 {

  private final PrepaidSellPresenter presenter;

  private LoadErrorAction(final PrepaidSellPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(final PrepaidSellPresenter presenter) {
    return new LoadErrorAction(
        presenter
    );
  }

  @Override
  public void call(final Object error) {
    this.presenter.onError(
        (Throwable) error
    );
  }

}
