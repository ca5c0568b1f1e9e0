/*
 * Supplies the customer details fragment's ViewBinder by returning a new
 * AceInsuranceCustomerDetailsBinder built from the target, finder and source, which serves as the
 * Unbinder.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AceInsuranceCustomerDetailsFragment_ViewBinder implements ViewBinder<AceInsuranceCustomerDetailsFragment> {
  @Override
  public Unbinder bind(Finder finder, AceInsuranceCustomerDetailsFragment target, Object source) {
    return new AceInsuranceCustomerDetailsBinder<>(target, finder, source);
  }
}
