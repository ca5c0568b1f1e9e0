/*
 * Checked-change listener that forwards the button and its new checked state unchanged to the
 * single-line card's onCheckedChanged.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.widget.CompoundButton;

final class SingleLineCardCheckedListener implements CompoundButton.OnCheckedChangeListener {
  private final AceInsuranceSingleLineConfigurationCard card;

  private SingleLineCardCheckedListener(AceInsuranceSingleLineConfigurationCard card) {
    this.card = card;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    card.onCheckedChanged(button, isChecked);
  }

  public static CompoundButton.OnCheckedChangeListener create(AceInsuranceSingleLineConfigurationCard card) {
    return new SingleLineCardCheckedListener(card);
  }
}
