/*
 * Adapts the renewal card to EditorActionListeners.EditorAction. Each editor action on a text view
 * is handed to the card's onEditorAction.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.widget.TextView;

import com.dorsarex.tappmarket.util.EditorActionListeners;

final class RenewalCardTextPredicate implements EditorActionListeners.EditorAction {
  private final AceInsuranceProductRenewalCard card;

  private RenewalCardTextPredicate(AceInsuranceProductRenewalCard card) {
    this.card = card;
  }

  @Override
  public boolean handle(TextView view) {
    // The card's boolean result is returned unchanged, so the card alone decides what this handler
    // reports.
    return card.onEditorAction(view);
  }

  public static EditorActionListeners.EditorAction create(AceInsuranceProductRenewalCard card) {
    return new RenewalCardTextPredicate(card);
  }
}
