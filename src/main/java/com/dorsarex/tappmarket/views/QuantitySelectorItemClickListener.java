/*
 * Relays list item clicks to QuantitySelectorView.onItemClick with all four arguments unchanged,
 * so the selector decides what each position means.
 */
package com.dorsarex.tappmarket.views;

import android.widget.AdapterView;

final class QuantitySelectorItemClickListener implements AdapterView.OnItemClickListener {
  private final QuantitySelectorView selector;

  private QuantitySelectorItemClickListener(QuantitySelectorView selector) {
    this.selector = selector;
  }

  /**
   * The only factory for the listener, since the constructor is private.
   */
  public static AdapterView.OnItemClickListener create(QuantitySelectorView quantitySelectorView) {
    return new QuantitySelectorItemClickListener(quantitySelectorView);
  }

  @Override
  public void onItemClick(android.widget.AdapterView parent, android.view.View view, int position, long id) {
    selector.onItemClick(parent, view, position, id);
  }
}
