/*
 * Action0 that calls SupportFragment.showProgress with no arguments, so any no-argument RxJava
 * callback can switch the fragment to its progress display.
 */
package com.dorsarex.tappmarket.ui.support;

import rx.functions.Action0;

final class SupportFragmentRetryAction implements Action0 {
  private final SupportFragment fragment;

  private SupportFragmentRetryAction(SupportFragment fragment) {
    this.fragment = fragment;
  }

  public static Action0 create(SupportFragment fragment) {
    return new SupportFragmentRetryAction(fragment);
  }

  @Override
  public void call() {
    this.fragment.showProgress();
  }
}
