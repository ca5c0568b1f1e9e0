/*
 * RxJava subscribe hook for loadPolicy that tells the presenter to show its policy loading state
 * when a subscription starts.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Action0;

final class PolicyLoadingAction implements Action0 {

  private final AceInsuranceProductsPresenter presenter;

  private PolicyLoadingAction(AceInsuranceProductsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call() {
    presenter.showPolicyLoading();
  }

  public static Action0 create(AceInsuranceProductsPresenter presenter) {
    return new PolicyLoadingAction(presenter);
  }
}
