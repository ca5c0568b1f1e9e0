/*
 * Exposes AceInsuranceFormModel.birthDateStatus as an RxJava Func2, so a birth-date string and a
 * focus flag can be mapped to the model's birth-date status. getInstance always returns the same
 * instance.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Func2;

/**
 * Stateless shared adapter; the first argument must be a String and the second a Boolean, or the
 * cast throws.
 */
final class BirthDateStatusFunc implements Func2 {
  private static final BirthDateStatusFunc INSTANCE = new BirthDateStatusFunc();

  private BirthDateStatusFunc() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object birthDate, Object hasFocus) {
    return AceInsuranceFormModel.birthDateStatus((String) birthDate, (Boolean) hasFocus);
  }
}
