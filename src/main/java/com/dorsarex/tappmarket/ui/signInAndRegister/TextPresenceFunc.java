/*
 * Stateless Func1 shared through a single static instance; it casts each value to CharSequence and
 * returns RegisterFragment.isPresent for it.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import rx.functions.Func1;

final class TextPresenceFunc implements Func1 {
   private static final TextPresenceFunc instance = new TextPresenceFunc();

   private TextPresenceFunc() {}

   public static Func1 getInstance() {
      return instance;
   }

   @Override
   public Object call(Object value) {
      return RegisterFragment.isPresent((CharSequence)value);
   }
}
