/*
 * RxJava success callback for loadProducts that passes each emitted value to the presenter's
 * onProductsLoaded.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import java.util.List;

import rx.functions.Action1;

final class ProductsLoadedAction implements Action1 {

  private final AceInsuranceProductsPresenter presenter;

  private ProductsLoadedAction(AceInsuranceProductsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object products) {
    // The value is cast to a raw List, so its element type is not checked here.
    presenter.onProductsLoaded((List) products);
  }

  public static Action1 create(AceInsuranceProductsPresenter presenter) {
    return new ProductsLoadedAction(presenter);
  }
}
