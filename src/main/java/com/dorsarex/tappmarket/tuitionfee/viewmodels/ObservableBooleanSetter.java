/*
 * Rx action that writes each emitted Boolean into the ObservableBoolean given at creation, so
 * bound views refresh; a null Boolean would throw NullPointerException when unboxed.
 */
package com.dorsarex.tappmarket.tuitionfee.viewmodels;

import android.databinding.ObservableBoolean;

import rx.functions.Action1;

final class ObservableBooleanSetter
  implements Action1<Boolean>
{
  private final ObservableBoolean observable;

  private ObservableBooleanSetter(ObservableBoolean observable)
  {
    this.observable = observable;
  }

  public static Action1<Boolean> create(ObservableBoolean observable) {
    return new ObservableBooleanSetter(observable);
  }

  @Override
  public void call(Boolean value) {
    this.observable.set(value.booleanValue());
  }
}
