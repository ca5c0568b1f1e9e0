/*
 * Exposes AceInsuranceFormModel.emailStatus as an RxJava Func2, so an email string paired with a
 * focus flag maps to the model's email status. getInstance always hands out the one private
 * instance.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Func2;

/**
 * Stateless shared adapter; the first argument must be a String and the second a Boolean, or the
 * cast throws.
 */
final class EmailStatusFunc implements Func2 {
  private static final EmailStatusFunc INSTANCE = new EmailStatusFunc();

  private EmailStatusFunc() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object email, Object hasFocus) {
    return AceInsuranceFormModel.emailStatus((String) email, (Boolean) hasFocus);
  }
}
