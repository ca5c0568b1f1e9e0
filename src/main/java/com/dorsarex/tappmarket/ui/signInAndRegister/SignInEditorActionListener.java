/*
 * Adapts a SignInFragment to an EditorActionListeners.EditorAction: each editor action hands its
 * TextView to the fragment's onEditorAction and returns that boolean unchanged.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.widget.TextView;


import com.dorsarex.tappmarket.util.EditorActionListeners;

final class SignInEditorActionListener implements EditorActionListeners.EditorAction {
  private final SignInFragment fragment;

  private SignInEditorActionListener(SignInFragment fragment) {
    this.fragment = fragment;
  }

  public static EditorActionListeners.EditorAction create(SignInFragment fragment) {
    return new SignInEditorActionListener(fragment);
  }

  @Override
  public boolean handle(TextView textView) {
    return fragment.onEditorAction(textView);
  }
}
