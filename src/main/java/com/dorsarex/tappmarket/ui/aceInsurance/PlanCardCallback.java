/*
 * Configuration listener tied to one plan card and its benefit. On each configuration change it
 * asks the fragment to re-bind that card's checked state for the benefit, so the card follows the
 * shared state.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.Benefit;

final class PlanCardCallback implements AceInsuranceConfigurationState.ConfigurationListener {
  private final AceInsuranceConfigurationFragment fragment;
  private final AceInsurancePlanCard card;
  private final Benefit benefit;

  private PlanCardCallback(AceInsuranceConfigurationFragment fragment,
                           AceInsurancePlanCard card,
                           Benefit benefit) {
    this.fragment = fragment;
    this.card = card;
    this.benefit = benefit;
  }

  public static AceInsuranceConfigurationState.ConfigurationListener create(AceInsuranceConfigurationFragment fragment,
                                                                            AceInsurancePlanCard card,
                                                                            Benefit benefit) {
    return new PlanCardCallback(fragment, card, benefit);
  }

  @Override
  public void onConfigurationChanged() {
    // The fragment decides the checked state; this callback only supplies which card and benefit
    // to refresh.
    fragment.bindBenefitChecked(card, benefit);
  }
}
