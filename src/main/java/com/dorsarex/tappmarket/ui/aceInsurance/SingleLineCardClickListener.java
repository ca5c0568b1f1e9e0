/*
 * Click listener that forwards a click, with the clicked view, to the single-line configuration
 * card's onCardClicked.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.view.View;

final class SingleLineCardClickListener implements View.OnClickListener {
  private final AceInsuranceSingleLineConfigurationCard card;

  private SingleLineCardClickListener(AceInsuranceSingleLineConfigurationCard card) {
    this.card = card;
  }

  @Override
  public void onClick(View view) {
    card.onCardClicked(view);
  }

  public static View.OnClickListener create(AceInsuranceSingleLineConfigurationCard card) {
    return new SingleLineCardClickListener(card);
  }
}
