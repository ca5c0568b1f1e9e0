/*
 * Click listener that forwards a select button click, with the clicked view, to the product card's
 * onSelectClicked.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.view.View;

final class ProductCardSelectClickListener implements View.OnClickListener {
  private final AceInsuranceProductCard card;

  private ProductCardSelectClickListener(AceInsuranceProductCard card) {
    this.card = card;
  }

  @Override
  public void onClick(View view) {
    card.onSelectClicked(view);
  }

  public static View.OnClickListener create(AceInsuranceProductCard card) {
    return new ProductCardSelectClickListener(card);
  }
}
