/*
 * Adapts PinCodeActivity.handleEditorAction to the EditorActionListeners.EditorAction interface,
 * so the PIN field's editor action submits the typed text.
 */
package com.dorsarex.tappmarket.pinCode;

import android.widget.TextView;

import com.dorsarex.tappmarket.util.EditorActionListeners;

final class PinEditorActionListener implements EditorActionListeners.EditorAction {
  private final PinCodeActivity activity;

  private PinEditorActionListener(PinCodeActivity activity) {
    this.activity = activity;
  }

  public static EditorActionListeners.EditorAction create(PinCodeActivity activity) {
    return new PinEditorActionListener(activity);
  }

  @Override public boolean handle(TextView v) {
    return activity.handleEditorAction(v);
  }
}
