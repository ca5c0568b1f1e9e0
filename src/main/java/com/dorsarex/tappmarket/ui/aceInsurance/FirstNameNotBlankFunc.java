/*
 * Exposes AceInsuranceValidators.isNotBlankValue as an RxJava Func1 for mapping first-name text.
 * getInstance always returns the same object, because the constructor is private.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Func1;

/**
 * Shared stateless mapper that turns each emitted String into the result of isNotBlankValue.
 */
final class FirstNameNotBlankFunc implements Func1 {
  private static final FirstNameNotBlankFunc INSTANCE = new FirstNameNotBlankFunc();

  private FirstNameNotBlankFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object firstName) {
    return AceInsuranceValidators.isNotBlankValue((String) firstName);
  }
}
