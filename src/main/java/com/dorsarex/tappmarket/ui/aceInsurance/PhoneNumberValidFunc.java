/*
 * Exposes AceInsuranceValidators.isValidPhone as an RxJava Func1 for mapping phone text. The
 * private constructor means getInstance always returns the same object.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Func1;

/**
 * Shared stateless mapper that turns each emitted String into the result of isValidPhone.
 */
final class PhoneNumberValidFunc implements Func1 {
  private static final PhoneNumberValidFunc INSTANCE = new PhoneNumberValidFunc();

  private PhoneNumberValidFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object text) {
    return AceInsuranceValidators.isValidPhone((String) text);
  }
}
