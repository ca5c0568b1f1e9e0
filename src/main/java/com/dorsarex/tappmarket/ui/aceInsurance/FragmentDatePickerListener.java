/*
 * Bridges a DateEditText's request for a date picker to the fragment: each time the field asks for
 * a picker, the fragment's showDatePicker is called with no arguments.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.ui.datePicker.DateEditText;

final class FragmentDatePickerListener implements DateEditText.DatePickerRequestListener {
  private final AceInsuranceCustomerDetailsFragment fragment;

  private FragmentDatePickerListener(AceInsuranceCustomerDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static DateEditText.DatePickerRequestListener create(AceInsuranceCustomerDetailsFragment fragment) {
    return new FragmentDatePickerListener(fragment);
  }

  @Override
  public void onDatePickerRequested() {
    fragment.showDatePicker();
  }
}
