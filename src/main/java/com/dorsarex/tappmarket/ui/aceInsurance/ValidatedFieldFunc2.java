package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Func2;

/**
 * Stateless shared adapter; the first argument must be a String and the second a Boolean, or the
 * cast throws.
 */
final class ValidatedFieldFunc2 implements Func2 {
  private static final ValidatedFieldFunc2 INSTANCE = new ValidatedFieldFunc2();

  private ValidatedFieldFunc2() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object name, Object emailValid) {
    return AceInsuranceFormModel.phoneStatus((String) name, (Boolean) emailValid);
  }
}
