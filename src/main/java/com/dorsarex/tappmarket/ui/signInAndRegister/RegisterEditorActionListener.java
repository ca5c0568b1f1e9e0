/*
 * Adapts RegisterFragment to EditorActionListeners.EditorAction: each editor action is passed to
 * the fragment's onEditorAction, and its boolean result is returned unchanged, so the fragment
 * alone decides whether the action counts as handled.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.widget.TextView;

import com.dorsarex.tappmarket.util.EditorActionListeners;

final class RegisterEditorActionListener implements EditorActionListeners.EditorAction {
   private final RegisterFragment fragment;

   private RegisterEditorActionListener(RegisterFragment fragment) {
      this.fragment = fragment;
   }

   public static EditorActionListeners.EditorAction create(RegisterFragment fragment) {
      return new RegisterEditorActionListener(fragment);
   }

   @Override
   public boolean handle(TextView view) {
      return this.fragment.onEditorAction(view);
   }
}
