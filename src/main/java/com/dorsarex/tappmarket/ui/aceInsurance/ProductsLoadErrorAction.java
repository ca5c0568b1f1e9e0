/*
 * RxJava error callback for loadProducts that hands the failure to the presenter's
 * onProductsError.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Action1;

final class ProductsLoadErrorAction implements Action1 {

  private final AceInsuranceProductsPresenter presenter;

  private ProductsLoadErrorAction(AceInsuranceProductsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object error) {
    // RxJava delivers a Throwable to error callbacks, so this cast holds.
    presenter.onProductsError((Throwable) error);
  }

  public static Action1 create(AceInsuranceProductsPresenter presenter) {
    return new ProductsLoadErrorAction(presenter);
  }
}
