/*
 * A single shared, stateless Func1 that casts each item to CharSequence and returns
 * SignInFragment.normalizeText of it; an item of any other type throws ClassCastException.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;


import rx.functions.Func1;

final class TextNormalizer implements Func1 {
  private static final TextNormalizer instance = new TextNormalizer();

  private TextNormalizer() {
  }

  public static Func1 get() {
    return instance;
  }

  @Override
  public Object call(Object charSequence) {
    return SignInFragment.normalizeText((CharSequence) charSequence);
  }
}
