/*
 * Click listener tied to one RegisterFragment that forwards every click, with its view, to
 * onLoginClick; instances are made only through the static create method.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.view.View;

final class RegisterSubmitClickListener implements View.OnClickListener {
   private final RegisterFragment fragment;

   private RegisterSubmitClickListener(RegisterFragment fragment) {
      this.fragment = fragment;
   }

   public static View.OnClickListener create(RegisterFragment fragment) {
      return new RegisterSubmitClickListener(fragment);
   }

   @Override
   public void onClick(View view) {
      this.fragment.onLoginClick(view);
   }
}
