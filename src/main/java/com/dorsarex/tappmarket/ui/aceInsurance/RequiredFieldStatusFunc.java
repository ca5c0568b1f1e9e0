/*
 * Exposes AceInsuranceFormModel.requiredFieldStatus as an RxJava Func2, so any field's text paired
 * with a focus flag maps to that status. One function serves every such field, and getInstance
 * always returns the same object.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Func2;

/**
 * Stateless shared adapter; the first argument must be a String and the second a Boolean, or the
 * cast throws.
 */
final class RequiredFieldStatusFunc implements Func2 {
  private static final RequiredFieldStatusFunc INSTANCE = new RequiredFieldStatusFunc();

  private RequiredFieldStatusFunc() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object text, Object hasFocus) {
    return AceInsuranceFormModel.requiredFieldStatus((String) text, (Boolean) hasFocus);
  }
}
