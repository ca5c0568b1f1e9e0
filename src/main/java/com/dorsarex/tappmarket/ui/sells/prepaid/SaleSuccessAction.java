/*
 * Success callback for a sale. It passes the PurchaseRequest built by SaleResultMapper to
 * onSaleResult, which shows it on the attached view or drops it when none is attached.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import rx.functions.Action1;

final class SaleSuccessAction implements Action1 {

  private final PrepaidSellPresenter presenter;

  private SaleSuccessAction(final PrepaidSellPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(final PrepaidSellPresenter presenter) {
    return new SaleSuccessAction(
        presenter
    );
  }

  @Override
  public void call(final Object search) {
    this.presenter.onSaleResult(
        (PrepaidContract.PurchaseRequest) search
    );
  }

}
