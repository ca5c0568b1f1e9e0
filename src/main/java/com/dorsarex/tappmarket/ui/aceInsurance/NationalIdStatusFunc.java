/*
 * Lets an RxJava operator that takes a Func2 turn a national ID string and a focus flag into
 * AceInsuranceFormModel.nationalIdStatus. The result passes through unchanged, and getInstance
 * always hands out the same object.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Func2;

/**
 * Stateless adapter shared as one instance; casts the first argument to String and the second to
 * Boolean, so other types throw ClassCastException.
 */
final class NationalIdStatusFunc implements Func2 {
  private static final NationalIdStatusFunc INSTANCE = new NationalIdStatusFunc();

  private NationalIdStatusFunc() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object nationalId, Object hasFocus) {
    return AceInsuranceFormModel.nationalIdStatus((String) nationalId, (Boolean) hasFocus);
  }
}
