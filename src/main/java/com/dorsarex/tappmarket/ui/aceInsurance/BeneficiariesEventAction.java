/*
 * Adapts an RxJava Action1 so that container hierarchy events reach the beneficiaries fragment's
 * onContainerChanged.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Action1;

final class BeneficiariesEventAction implements Action1 {
  private final AceInsuranceBeneficiariesFragment fragment;

  private BeneficiariesEventAction(AceInsuranceBeneficiariesFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void call(Object event) {
    // The raw Action1 accepts any object and casts it, so emitting anything but a
    // ViewGroupHierarchyChangeEvent throws ClassCastException here.
    fragment.onContainerChanged((com.jakewharton.rxbinding.view.ViewGroupHierarchyChangeEvent) event);
  }

  public static Action1 create(AceInsuranceBeneficiariesFragment fragment) {
    return new BeneficiariesEventAction(fragment);
  }
}
