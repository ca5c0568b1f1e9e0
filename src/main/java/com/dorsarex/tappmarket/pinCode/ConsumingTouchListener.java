/*
 * Shared, stateless touch listener that returns true for every event, so the view's own touch
 * handling never runs.
 */
package com.dorsarex.tappmarket.pinCode;

import android.view.MotionEvent;
import android.view.View;

final class ConsumingTouchListener implements View.OnTouchListener {
  private static final ConsumingTouchListener instance = new ConsumingTouchListener();

  private ConsumingTouchListener() {
  }

  /**
   * One instance serves every caller, since the listener holds no state.
   */
  public static View.OnTouchListener getInstance() {
    return instance;
  }

  // Consumes every touch event on the view.
  @Override public boolean onTouch(View view, MotionEvent motionEvent) {
    return true;
  }
}
