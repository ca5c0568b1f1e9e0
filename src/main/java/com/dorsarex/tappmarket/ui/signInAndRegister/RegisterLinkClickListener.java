/*
 * Click listener tied to one RegisterFragment that forwards every click, with its view, to
 * onRegisterClick; instances are made only through the static create method.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.view.View;

final class RegisterLinkClickListener implements View.OnClickListener {
   private final RegisterFragment fragment;

   private RegisterLinkClickListener(RegisterFragment fragment) {
      this.fragment = fragment;
   }

   public static View.OnClickListener create(RegisterFragment fragment) {
      return new RegisterLinkClickListener(fragment);
   }

   @Override
   public void onClick(View view) {
      this.fragment.onRegisterClick(view);
   }
}
