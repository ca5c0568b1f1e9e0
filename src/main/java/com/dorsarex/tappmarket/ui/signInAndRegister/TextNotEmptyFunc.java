/*
 * Stateless Func1 shared through a single static instance; it casts each value to CharSequence and
 * returns RegisterFragment.isNotEmpty for it.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import rx.functions.Func1;

final class TextNotEmptyFunc implements Func1 {
   private static final TextNotEmptyFunc instance = new TextNotEmptyFunc();

   private TextNotEmptyFunc() {}

   public static Func1 getInstance() {
      return instance;
   }

   @Override
   public Object call(Object value) {
      return RegisterFragment.isNotEmpty((CharSequence)value);
   }
}
