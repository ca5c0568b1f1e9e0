/*
 * RxJava success callback for loadPolicy. It passes each emitted value to the presenter as an
 * AceInsuranceRenewal.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceRenewal;

import rx.functions.Action1;

final class PolicyLoadedAction implements Action1 {

  private final AceInsuranceProductsPresenter presenter;

  private PolicyLoadedAction(AceInsuranceProductsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object renewal) {
    // A value of any other type throws ClassCastException here, before the presenter is reached.
    presenter.onRenewalLoaded((AceInsuranceRenewal) renewal);
  }

  public static Action1 create(AceInsuranceProductsPresenter presenter) {
    return new PolicyLoadedAction(presenter);
  }
}
