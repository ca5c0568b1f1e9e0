/*
 * Rx mapping function that returns whether PhoneNumberValidation.isValidPhoneNumber accepts the
 * string; one shared instance serves every caller, and TwoFieldViewModel uses it for its phone
 * field.
 */
package com.dorsarex.tappmarket.tuitionfee.viewmodels;

import com.dorsarex.tappmarket.models.validation.PhoneNumberValidation;

import rx.functions.Func1;

final class PhoneNumberValidator
  implements Func1<String, Boolean>
{
  private static final PhoneNumberValidator INSTANCE = new PhoneNumberValidator();

  private PhoneNumberValidator() {
  }

  public static Func1<String, Boolean> getInstance() {
    return INSTANCE;
  }

  @Override
  public Boolean call(String phone) {
    return Boolean.valueOf(PhoneNumberValidation.isValidPhoneNumber(phone));
  }
}
