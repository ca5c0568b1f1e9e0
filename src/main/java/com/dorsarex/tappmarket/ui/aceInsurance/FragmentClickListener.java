/*
 * Routes a click on the view it is attached to into the fragment's onConfirmClicked, passing the
 * clicked view along.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.view.View;

final class FragmentClickListener implements View.OnClickListener {
  private final AceInsuranceCustomerDetailsFragment fragment;

  private FragmentClickListener(AceInsuranceCustomerDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AceInsuranceCustomerDetailsFragment fragment) {
    return new FragmentClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onConfirmClicked(view);
  }
}
