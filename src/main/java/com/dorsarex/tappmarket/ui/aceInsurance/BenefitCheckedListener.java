/*
 * Adapts a plan card's checked callback to the configuration fragment. It remembers which benefit
 * the card stands for and reports it with each check state.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.Benefit;

final class BenefitCheckedListener implements AceInsurancePlanCard.OnCheckedChangeListener {
  private final AceInsuranceConfigurationFragment fragment;
  private final Benefit benefit;

  private BenefitCheckedListener(AceInsuranceConfigurationFragment fragment,
                                 Benefit benefit) {
    this.fragment = fragment;
    this.benefit = benefit;
  }

  public static AceInsurancePlanCard.OnCheckedChangeListener create(AceInsuranceConfigurationFragment fragment,
                                                                    Benefit benefit) {
    return new BenefitCheckedListener(fragment, benefit);
  }

  @Override
  public void onCheckedChanged(boolean isChecked) {
    // Passes both true and false, so the fragment sees unchecking as well as checking.
    fragment.onBenefitChecked(benefit, isChecked);
  }
}
