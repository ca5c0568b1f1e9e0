/*
 * Adapts OrderPaymentMethodFragment.combineFlags to an RxJava Func2 by casting both arguments to
 * Boolean; get() returns one shared stateless instance.
 */
package com.dorsarex.tappmarket.ui.products.order;

import rx.functions.Func2;

final class BooleanCombiner implements Func2 {
  private BooleanCombiner() {
  }

  private static final BooleanCombiner INSTANCE = new BooleanCombiner();

  public static Func2 get() {
    return INSTANCE;
  }

  @Override public Object call(Object first, Object second) {
    return OrderPaymentMethodFragment.combineFlags((Boolean) first, (Boolean) second);
  }
}
