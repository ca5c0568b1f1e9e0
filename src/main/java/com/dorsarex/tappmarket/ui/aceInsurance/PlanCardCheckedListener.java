/*
 * Forwards every checked-state change of a compound button to the plan card's
 * onRadioCheckedChanged, passing the button and its new state unchanged, so the card sees
 * unchecking as well as checking.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.widget.CompoundButton;

final class PlanCardCheckedListener implements CompoundButton.OnCheckedChangeListener {
  private final AceInsurancePlanCard card;

  private PlanCardCheckedListener(AceInsurancePlanCard card) {
    this.card = card;
  }

  public static CompoundButton.OnCheckedChangeListener create(AceInsurancePlanCard card) {
    return new PlanCardCheckedListener(card);
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
    card.onRadioCheckedChanged(compoundButton, checked);
  }
}
