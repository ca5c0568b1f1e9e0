/*
 * A single shared, stateless Func1 that casts each item to CharSequence and returns
 * SignInFragment.lowercaseText of it; an item of any other type throws ClassCastException.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;


import rx.functions.Func1;

final class TextTransformer implements Func1 {
  private static final TextTransformer instance = new TextTransformer();

  private TextTransformer() {
  }

  public static Func1 get() {
    return instance;
  }

  @Override
  public Object call(Object charSequence) {
    return SignInFragment.lowercaseText((CharSequence) charSequence);
  }
}
