package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Func2;

/**
 * Stateless adapter shared as one instance; casts the first argument to String and the second to
 * Boolean, so other types throw ClassCastException.
 */
final class ValidatedFieldFunc1 implements Func2 {
  private static final ValidatedFieldFunc1 INSTANCE = new ValidatedFieldFunc1();

  private ValidatedFieldFunc1() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object name, Object emailValid) {
    return AceInsuranceFormModel.nationalIdStatus((String) name, (Boolean) emailValid);
  }
}
