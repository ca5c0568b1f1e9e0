/*
 * RxJava Action1 that hands each emitted text string to the ClearableTextInputLayout's
 * onTextChanged. create returns a new action bound to that layout.
 */
package com.dorsarex.tappmarket.busTickets.views;

import rx.functions.Action1;

final class ClearableTextInputLayoutTextAction implements Action1<String> {
  private final ClearableTextInputLayout layout;

  private ClearableTextInputLayoutTextAction(ClearableTextInputLayout layout) {
    this.layout = layout;
  }

  @Override
  public void call(String text) {
    layout.onTextChanged(text);
  }

  public static Action1<String> create(ClearableTextInputLayout layout) {
    return new ClearableTextInputLayoutTextAction(layout);
  }
}
