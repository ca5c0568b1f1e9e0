/*
 * Click listener tied to one RegisterFragment that forwards every click, with its view, to the
 * fragment's onTryAgainClick; the private constructor leaves create as the only way to build one.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.view.View;

final class RegisterFragmentClickListener implements View.OnClickListener {
   private final RegisterFragment fragment;

   private RegisterFragmentClickListener(RegisterFragment fragment) {
      this.fragment = fragment;
   }

   public static View.OnClickListener create(RegisterFragment fragment) {
      return new RegisterFragmentClickListener(fragment);
   }

   @Override
   public void onClick(View view) {
      this.fragment.onTryAgainClick(view);
   }
}
