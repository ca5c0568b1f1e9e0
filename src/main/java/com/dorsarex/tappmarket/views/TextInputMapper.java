package com.dorsarex.tappmarket.views;


import rx.functions.Func1;

/**
 * Stateless single-instance Func1 that passes each String to
 * ObservableTextInputLayout.access$3000.
 */
final class TextInputMapper implements Func1 {
  private static final TextInputMapper INSTANCE = new TextInputMapper();

  private TextInputMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p0) {
    // The cast throws ClassCastException if anything other than a String reaches this function.
    return ObservableTextInputLayout.access$3000((String) p0);
  }
}
