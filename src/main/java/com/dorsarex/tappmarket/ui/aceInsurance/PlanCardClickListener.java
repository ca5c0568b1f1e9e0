/*
 * Sends clicks on the view it is attached to into the plan card's onBackgroundClicked, with the
 * clicked view as argument.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.view.View;

final class PlanCardClickListener implements View.OnClickListener {
  private final AceInsurancePlanCard card;

  private PlanCardClickListener(AceInsurancePlanCard card) {
    this.card = card;
  }

  public static View.OnClickListener create(AceInsurancePlanCard card) {
    return new PlanCardClickListener(card);
  }

  @Override
  public void onClick(View view) {
    card.onBackgroundClicked(view);
  }
}
