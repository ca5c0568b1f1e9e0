/*
 * Rx action that copies each emitted Boolean into its ObservableBoolean; TwoFieldViewModel uses it
 * to drive valid, and a null value would throw NullPointerException when unboxed.
 */
package com.dorsarex.tappmarket.tuitionfee.viewmodels;

import android.databinding.ObservableBoolean;

import rx.functions.Action1;

final class ValidityUpdater
  implements Action1<Boolean>
{
  private final ObservableBoolean observable;

  private ValidityUpdater(ObservableBoolean observable)
  {
    this.observable = observable;
  }

  public static Action1<Boolean> create(ObservableBoolean observable) {
    return new ValidityUpdater(observable);
  }

  @Override
  public void call(Boolean value) {
    this.observable.set(value.booleanValue());
  }
}
