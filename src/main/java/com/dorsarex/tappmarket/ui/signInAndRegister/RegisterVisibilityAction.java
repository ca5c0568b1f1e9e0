/*
 * RxJava Action1 that casts each emitted value to Boolean and hands it to the fragment's
 * updateUsernameError; a value of any other type throws ClassCastException.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import rx.functions.Action1;

final class RegisterVisibilityAction implements Action1 {
   private final RegisterFragment fragment;

   private RegisterVisibilityAction(RegisterFragment fragment) {
      this.fragment = fragment;
   }

   public static Action1 create(RegisterFragment fragment) {
      return new RegisterVisibilityAction(fragment);
   }

   @Override
   public void call(Object value) {
      this.fragment.updateUsernameError((Boolean)value);
   }
}
