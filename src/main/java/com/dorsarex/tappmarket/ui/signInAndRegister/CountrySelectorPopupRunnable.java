/*
 * A Runnable that calls CountrySelectorView.adjustPopupOffset with the popup window it holds. This
 * lets the offset adjustment be queued as a task instead of being called directly.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.support.v7.widget.ListPopupWindow;

final class CountrySelectorPopupRunnable implements Runnable {
  private final CountrySelectorView view;
  private final ListPopupWindow popupWindow;

  private CountrySelectorPopupRunnable(CountrySelectorView view, ListPopupWindow popupWindow) {
    this.view = view;
    this.popupWindow = popupWindow;
  }

  public static Runnable create(CountrySelectorView view, ListPopupWindow popupWindow) {
    return new CountrySelectorPopupRunnable(view, popupWindow);
  }

  @Override
  public void run() {
    view.adjustPopupOffset(popupWindow);
  }
}
