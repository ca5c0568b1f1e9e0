/*
 * Exposes AceInsuranceFormModel.phoneStatus as an RxJava Func2, so a phone string paired with a
 * focus flag maps to the model's phone status. getInstance always hands out the one private
 * instance.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Func2;

/**
 * Stateless shared adapter; the first argument must be a String and the second a Boolean, or the
 * cast throws.
 */
final class PhoneStatusFunc implements Func2 {
  private static final PhoneStatusFunc INSTANCE = new PhoneStatusFunc();

  private PhoneStatusFunc() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object phone, Object hasFocus) {
    return AceInsuranceFormModel.phoneStatus((String) phone, (Boolean) hasFocus);
  }
}
