package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Func2;

/**
 * Stateless shared adapter; the first argument must be a String and the second a Boolean, or the
 * cast throws.
 */
final class ValidatedFieldFunc6 implements Func2 {
  private static final ValidatedFieldFunc6 INSTANCE = new ValidatedFieldFunc6();

  private ValidatedFieldFunc6() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object name, Object addressValid) {
    return AceInsuranceFormModel.requiredFieldStatus((String) name, (Boolean) addressValid);
  }
}
