package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Func2;

/**
 * Stateless shared adapter; the first argument must be a String and the second a Boolean, or the
 * cast throws.
 */
final class ValidatedFieldFunc4 implements Func2 {
  private static final ValidatedFieldFunc4 INSTANCE = new ValidatedFieldFunc4();

  private ValidatedFieldFunc4() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object name, Object dateValid) {
    return AceInsuranceFormModel.birthDateStatus((String) name, (Boolean) dateValid);
  }
}
