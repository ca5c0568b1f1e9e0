/*
 * Rx mapping function with the same check as PhoneNumberValidator, delegating to
 * PhoneNumberValidation.isValidPhoneNumber; PhoneInputViewModel uses it to compute confirmEnabled.
 */
package com.dorsarex.tappmarket.tuitionfee.viewmodels;

import com.dorsarex.tappmarket.models.validation.PhoneNumberValidation;

import rx.functions.Func1;

final class PhoneValidator
  implements Func1<String, Boolean>
{
  private static final PhoneValidator INSTANCE = new PhoneValidator();

  private PhoneValidator() {
  }

  public static Func1<String, Boolean> getInstance() {
    return INSTANCE;
  }

  @Override
  public Boolean call(String phone) {
    return Boolean.valueOf(PhoneNumberValidation.isValidPhoneNumber(phone));
  }
}
