/*
 * Click listener that forwards a policy details button click, with the clicked view, to the
 * product card's onPolicyDetailsClicked.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.view.View;

final class ProductCardPolicyDetailsClickListener implements View.OnClickListener {
  private final AceInsuranceProductCard card;

  private ProductCardPolicyDetailsClickListener(AceInsuranceProductCard card) {
    this.card = card;
  }

  @Override
  public void onClick(View view) {
    card.onPolicyDetailsClicked(view);
  }

  public static View.OnClickListener create(AceInsuranceProductCard card) {
    return new ProductCardPolicyDetailsClickListener(card);
  }
}
