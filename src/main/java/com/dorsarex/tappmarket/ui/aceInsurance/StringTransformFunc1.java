package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Func1;

/**
 * Shared stateless mapper that turns each emitted String into the result of isNotBlankValue.
 */
final class StringTransformFunc1 implements Func1 {
  private static final StringTransformFunc1 INSTANCE = new StringTransformFunc1();

  private StringTransformFunc1() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object stringObservable) {
    return AceInsuranceValidators.isNotBlankValue((String) stringObservable);
  }
}
