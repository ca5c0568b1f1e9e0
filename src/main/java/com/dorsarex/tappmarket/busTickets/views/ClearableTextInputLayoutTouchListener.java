/*
 * Touch listener that delegates each touch to the ClearableTextInputLayout's onClearTouched and
 * returns its result. That result tells Android whether the event was consumed. create binds the
 * listener to the given layout.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.view.MotionEvent;
import android.view.View;

final class ClearableTextInputLayoutTouchListener implements View.OnTouchListener {
  private final ClearableTextInputLayout layout;

  private ClearableTextInputLayoutTouchListener(ClearableTextInputLayout layout) {
    this.layout = layout;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return layout.onClearTouched(view, event);
  }

  public static View.OnTouchListener create(ClearableTextInputLayout layout) {
    return new ClearableTextInputLayoutTouchListener(layout);
  }
}
