/*
 * Exposes AceInsuranceValidators.isNotBlankText as an RxJava Func1, so a stream of text can be
 * mapped to that check. getInstance always returns the same object, because the constructor is
 * private.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Func1;

/**
 * Shared stateless mapper that turns each emitted String into the result of isNotBlankText.
 */
final class MiddleNameNotBlankFunc implements Func1 {
  private static final MiddleNameNotBlankFunc INSTANCE = new MiddleNameNotBlankFunc();

  private MiddleNameNotBlankFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object text) {
    return AceInsuranceValidators.isNotBlankText((String) text);
  }
}
