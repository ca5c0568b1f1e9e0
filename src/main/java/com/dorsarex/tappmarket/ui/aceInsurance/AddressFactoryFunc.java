/*
 * Combines four Strings into an AceInsuranceContract.Address, in the order the arguments arrive,
 * as an RxJava combining function; one shared instance serves all callers because it holds no
 * state.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;

import rx.functions.Func4;

final class AddressFactoryFunc implements Func4 {
  private static final AddressFactoryFunc INSTANCE = new AddressFactoryFunc();

  private AddressFactoryFunc() {
  }

  public static Func4 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object first, Object second, Object third, Object fourth) {
    // Argument order must match the Address constructor; swapping two source streams swaps those
    // fields.
    return new AceInsuranceContract.Address((String) first, (String) second, (String) third, (String) fourth);
  }
}
