/*
 * RxJava subscribe hook for loadProducts that tells the presenter to show its products loading
 * state when a subscription starts.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Action0;

final class ProductsLoadingAction implements Action0 {

  private final AceInsuranceProductsPresenter presenter;

  private ProductsLoadingAction(AceInsuranceProductsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call() {
    presenter.showProductsLoading();
  }

  public static Action0 create(AceInsuranceProductsPresenter presenter) {
    return new ProductsLoadingAction(presenter);
  }
}
