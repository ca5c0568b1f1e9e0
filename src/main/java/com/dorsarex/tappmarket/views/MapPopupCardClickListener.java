package com.dorsarex.tappmarket.views;

import android.view.View;


/**
 * Click listener that passes its captured value, along with the clicked view, to dial on the popup
 * card.
 */
final class MapPopupCardClickListener implements View.OnClickListener {
  private final MapPopupCardView popupCard;
  private final String value;

  private MapPopupCardClickListener(MapPopupCardView popupCard, String value) {
    this.popupCard = popupCard;
    this.value = value;
  }

  /**
   * The value is fixed when the listener is created, so each listener dials only the value it was
   * built with.
   */
  public static View.OnClickListener create(MapPopupCardView popupCard, String value) {
    return new MapPopupCardClickListener(popupCard, value);
  }

  @Override
  public void onClick(View view) {
    popupCard.dial(value, view);
  }
}
