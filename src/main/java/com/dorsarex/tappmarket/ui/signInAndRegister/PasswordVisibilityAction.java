package com.dorsarex.tappmarket.ui.signInAndRegister;

import rx.functions.Action1;

/**
 * Passes each Boolean from the password text stream to SignInFragment.updatePasswordError. A non-Boolean
 * value throws ClassCastException.
 */
final class PasswordVisibilityAction implements Action1 {
   private final SignInFragment fragment;

   private PasswordVisibilityAction(SignInFragment fragment) {
      this.fragment = fragment;
   }

   public static Action1 create(SignInFragment fragment) {
      return new PasswordVisibilityAction(fragment);
   }

   @Override
   public void call(Object value) {
      this.fragment.updatePasswordError((Boolean) value);
   }
}
