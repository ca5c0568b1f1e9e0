package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Func2;

/**
 * Stateless shared adapter; the first argument must be a String and the second a Boolean, or the
 * cast throws.
 */
final class ValidatedFieldFunc3 implements Func2 {
  private static final ValidatedFieldFunc3 INSTANCE = new ValidatedFieldFunc3();

  private ValidatedFieldFunc3() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object name, Object valid) {
    return AceInsuranceFormModel.emailStatus((String) name, (Boolean) valid);
  }
}
