/*
 * Func1 that maps an Observable of errors to whatever SupportFragment.getRetrySignal builds from
 * it, so the fragment supplies the retry signal for a stream.
 */
package com.dorsarex.tappmarket.ui.support;

import rx.Observable;
import rx.functions.Func1;

final class SupportFragmentObservableFunc implements Func1 {
  private final SupportFragment fragment;

  private SupportFragmentObservableFunc(SupportFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(SupportFragment fragment) {
    return new SupportFragmentObservableFunc(fragment);
  }

  @Override
  public Object call(Object errors) {
    return this.fragment.getRetrySignal((Observable<?>) errors);
  }
}
