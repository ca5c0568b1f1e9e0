package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Func2;

/**
 * Stateless shared adapter; the first argument must be a String and the second a Boolean, or the
 * cast throws.
 */
final class ValidatedFieldFunc5 implements Func2 {
  private static final ValidatedFieldFunc5 INSTANCE = new ValidatedFieldFunc5();

  private ValidatedFieldFunc5() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object name, Object cityValid) {
    return AceInsuranceFormModel.cityStatus((String) name, (Boolean) cityValid);
  }
}
