/*
 * Exposes AceInsuranceFormModel.cityStatus as an RxJava Func2, so a city string paired with a
 * focus flag maps to the model's city status. getInstance always hands out the one private
 * instance.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Func2;

/**
 * Stateless shared adapter; the first argument must be a String and the second a Boolean, or the
 * cast throws.
 */
final class CityStatusFunc implements Func2 {
  private static final CityStatusFunc INSTANCE = new CityStatusFunc();

  private CityStatusFunc() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object city, Object hasFocus) {
    return AceInsuranceFormModel.cityStatus((String) city, (Boolean) hasFocus);
  }
}
