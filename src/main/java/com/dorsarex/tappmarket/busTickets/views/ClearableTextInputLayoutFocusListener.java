/*
 * Focus-change listener that passes each focus event to the owning ClearableTextInputLayout's
 * onFocusChanged, with the view and whether it gained focus. create binds a new listener to the
 * given layout.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.view.View;

final class ClearableTextInputLayoutFocusListener implements View.OnFocusChangeListener {
  private final ClearableTextInputLayout layout;

  private ClearableTextInputLayoutFocusListener(ClearableTextInputLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    layout.onFocusChanged(view, hasFocus);
  }

  public static View.OnFocusChangeListener create(ClearableTextInputLayout layout) {
    return new ClearableTextInputLayoutFocusListener(layout);
  }
}
