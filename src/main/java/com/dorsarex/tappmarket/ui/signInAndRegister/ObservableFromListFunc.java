/*
 * A stateless singleton Func1 for flatMap that turns a List into an Observable emitting its
 * elements one at a time, in list order. An empty list emits nothing and simply completes.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class ObservableFromListFunc implements Func1 {
  private static final ObservableFromListFunc INSTANCE = new ObservableFromListFunc();
  private ObservableFromListFunc() {}

  public static Func1 instance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object list) {
    return Observable.from(
                                                   (List) list);
  }
}
