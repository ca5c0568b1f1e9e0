/*
 * Action1 that passes each error from an RxJava subscription to SupportFragment.showError.
 */
package com.dorsarex.tappmarket.ui.support;

import rx.functions.Action1;

final class SupportFragmentErrorAction implements Action1 {
  private final SupportFragment fragment;

  private SupportFragmentErrorAction(SupportFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(SupportFragment fragment) {
    return new SupportFragmentErrorAction(fragment);
  }

  @Override
  public void call(Object error) {
    // Any value that is not a Throwable throws ClassCastException here.
    this.fragment.showError((Throwable) error);
  }
}
