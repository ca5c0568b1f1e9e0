/*
 * Shows validation results for one input field: each FieldValidationStatus emitted is passed, with
 * the layout fixed at creation, to the fragment's showFieldError. One instance per field lets the
 * fragment know which layout a status belongs to.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.views.ObservableTextInputLayout;

import rx.functions.Action1;

final class FragmentLayoutErrorSubscriber implements Action1 {
  private final AceInsuranceCustomerDetailsFragment fragment;
  private final ObservableTextInputLayout layout;

  private FragmentLayoutErrorSubscriber(AceInsuranceCustomerDetailsFragment fragment, ObservableTextInputLayout layout) {
    this.fragment = fragment;
    this.layout = layout;
  }

  public static Action1 create(AceInsuranceCustomerDetailsFragment fragment, ObservableTextInputLayout layout) {
    return new FragmentLayoutErrorSubscriber(fragment, layout);
  }

  @Override
  public void call(Object status) {
    // The cast fails on any item that is not a FieldValidationStatus.
    fragment.showFieldError(layout, (FieldValidationStatus) status);
  }
}
