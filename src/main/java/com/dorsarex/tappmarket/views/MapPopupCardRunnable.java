package com.dorsarex.tappmarket.views;


/**
 * Runnable that calls hideAgentInfo on the popup card it captured.
 */
final class MapPopupCardRunnable implements Runnable {
  private final MapPopupCardView popupCard;

  private MapPopupCardRunnable(MapPopupCardView popupCard) {
    this.popupCard = popupCard;
  }

  public static Runnable create(MapPopupCardView popupCard) {
    return new MapPopupCardRunnable(popupCard);
  }

  @Override
  public void run() {
    popupCard.hideAgentInfo();
  }
}
