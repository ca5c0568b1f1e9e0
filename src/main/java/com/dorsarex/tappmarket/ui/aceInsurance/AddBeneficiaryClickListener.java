/*
 * Forwards clicks on the add-beneficiary view to the fragment's onAddClicked, passing the clicked
 * view along. Instances come only from create, since the constructor is private.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.view.View;

final class AddBeneficiaryClickListener implements View.OnClickListener {
  private final AceInsuranceBeneficiariesFragment fragment;

  private AddBeneficiaryClickListener(AceInsuranceBeneficiariesFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.onAddClicked(view);
  }

  public static View.OnClickListener create(AceInsuranceBeneficiariesFragment fragment) {
    return new AddBeneficiaryClickListener(fragment);
  }
}
