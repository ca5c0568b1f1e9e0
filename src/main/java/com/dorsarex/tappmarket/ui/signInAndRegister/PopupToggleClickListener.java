/*
 * A click listener that passes the clicked view and its stored ListPopupWindow to the static
 * CountrySelectorView.togglePopup. Every click on the view it is attached to therefore acts on the
 * same popup instance.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.support.v7.widget.ListPopupWindow;
import android.view.View;

final class PopupToggleClickListener implements View.OnClickListener {
  private final ListPopupWindow popupWindow;

  private PopupToggleClickListener(ListPopupWindow popupWindow) {
    this.popupWindow = popupWindow;
  }

  public static View.OnClickListener create(ListPopupWindow popupWindow) {
    return new PopupToggleClickListener(popupWindow);
  }

  @Override
  public void onClick(View view) {
    CountrySelectorView.togglePopup(
                         popupWindow, view);
  }
}
