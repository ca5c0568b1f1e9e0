/*
 * Adapts an RxJava Action1 to switch a FloatingActionButton on and off: each emitted value is cast
 * to Boolean and passed to setEnabled, so true enables the button and false disables it.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.support.design.widget.FloatingActionButton;


import rx.functions.Action1;

final class ButtonEnabledAction implements Action1 {
  private final FloatingActionButton button;

  private ButtonEnabledAction(FloatingActionButton button) {
    this.button = button;
  }

  public static Action1 create(FloatingActionButton button) {
    return new ButtonEnabledAction(button);
  }

  @Override
  public void call(Object enabled) {
    // A non-Boolean value throws ClassCastException here, and a null throws NullPointerException
    // when it is unboxed.
    button.setEnabled((Boolean) enabled);
  }
}
