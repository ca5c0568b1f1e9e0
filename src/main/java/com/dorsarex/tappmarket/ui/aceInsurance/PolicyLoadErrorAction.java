/*
 * RxJava error callback for loadPolicy that hands the failure to the presenter's onPolicyError.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Action1;

final class PolicyLoadErrorAction implements Action1 {

  private final AceInsuranceProductsPresenter presenter;

  private PolicyLoadErrorAction(AceInsuranceProductsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object error) {
    // The cast holds because RxJava passes a Throwable to the error callback.
    presenter.onPolicyError((Throwable) error);
  }

  public static Action1 create(AceInsuranceProductsPresenter presenter) {
    return new PolicyLoadErrorAction(presenter);
  }
}
