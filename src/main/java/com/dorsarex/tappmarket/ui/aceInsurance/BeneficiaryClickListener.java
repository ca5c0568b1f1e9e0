/*
 * Forwards a click on one beneficiary's delete control to the fragment's onDeleteClicked, together
 * with the BeneficiaryView it was created for. Each listener is tied to one BeneficiaryView at
 * creation, so the fragment knows which entry to act on without searching by view.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.view.View;

final class BeneficiaryClickListener implements View.OnClickListener {
  private final AceInsuranceBeneficiariesFragment fragment;

  private final BeneficiaryView beneficiaryView;

  private BeneficiaryClickListener(AceInsuranceBeneficiariesFragment fragment,
      BeneficiaryView beneficiaryView) {
    this.fragment = fragment;
    this.beneficiaryView = beneficiaryView;
  }

  @Override public void onClick(View view) {
    fragment.onDeleteClicked(beneficiaryView, view);
  }

  public static View.OnClickListener create(AceInsuranceBeneficiariesFragment fragment,
      BeneficiaryView beneficiaryView) {
    return new BeneficiaryClickListener(fragment, beneficiaryView);
  }
}
