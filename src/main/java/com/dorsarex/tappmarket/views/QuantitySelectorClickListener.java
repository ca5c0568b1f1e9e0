/*
 * Turns a click into a QuantitySelectorView.showPopup call with the clicked view; each listener
 * holds one selector and is built through create().
 */
package com.dorsarex.tappmarket.views;

import android.view.View;

final class QuantitySelectorClickListener implements View.OnClickListener {
  private final QuantitySelectorView selector;

  private QuantitySelectorClickListener(QuantitySelectorView selector) {
    this.selector = selector;
  }

  /**
   * The constructor is private, so this is the only entry point.
   */
  public static View.OnClickListener create(QuantitySelectorView quantitySelectorView) {
    return new QuantitySelectorClickListener(quantitySelectorView);
  }

  @Override
  public void onClick(android.view.View view) {
    selector.showPopup(view);
  }
}
