/*
 * Click listener that forwards a click on the renewal card's select button, with the clicked view,
 * to the card's onSelectClicked.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.view.View;

final class RenewalCardClickListener implements View.OnClickListener {
  private final AceInsuranceProductRenewalCard card;

  private RenewalCardClickListener(AceInsuranceProductRenewalCard card) {
    this.card = card;
  }

  @Override
  public void onClick(View view) {
    card.onSelectClicked(view);
  }

  public static View.OnClickListener create(AceInsuranceProductRenewalCard card) {
    return new RenewalCardClickListener(card);
  }
}
