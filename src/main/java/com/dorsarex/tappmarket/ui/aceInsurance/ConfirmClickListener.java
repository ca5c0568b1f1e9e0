/*
 * Forwards clicks on the confirm button to the fragment's onConfirmClicked with the clicked view;
 * the private constructor leaves create as the only way to make one.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
  private final AceInsuranceBeneficiariesFragment fragment;

  private ConfirmClickListener(AceInsuranceBeneficiariesFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.onConfirmClicked(view);
  }

  public static View.OnClickListener create(AceInsuranceBeneficiariesFragment fragment) {
    return new ConfirmClickListener(fragment);
  }
}
