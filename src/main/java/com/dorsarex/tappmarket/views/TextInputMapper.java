package com.dorsarex.tappmarket.views;


import rx.functions.Func1;

/**
 * Stateless single-instance Func1 that maps each String to one emission telling
 * whether it is non-empty, as ObservableTextInputLayout.getEditTextNotEmptyObservable does.
 */
final class TextInputMapper implements Func1 {
  private static final TextInputMapper INSTANCE = new TextInputMapper();

  private TextInputMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object text) {
    // The cast throws ClassCastException if anything other than a String reaches this function.
    return rx.Observable.just(!android.text.TextUtils.isEmpty((String) text));
  }
}
