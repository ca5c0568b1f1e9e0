package com.dorsarex.tappmarket.ui.signInAndRegister;

import rx.functions.Action1;

/**
 * Passes each Boolean from the username text stream to SignInFragment.updateUsernameError. A non-Boolean
 * value throws ClassCastException.
 */
final class UsernameVisibilityAction implements Action1 {
   private final SignInFragment fragment;

   private UsernameVisibilityAction(SignInFragment fragment) {
      this.fragment = fragment;
   }

   public static Action1 create(SignInFragment fragment) {
      return new UsernameVisibilityAction(fragment);
   }

   @Override
   public void call(Object value) {
      this.fragment.updateUsernameError((Boolean) value);
   }
}
