/*
 * Wraps NotificationDetailFragment.showError as an RxJava Action1; the argument is cast to
 * Throwable, so passing anything else throws ClassCastException at call time.
 */
package com.dorsarex.tappmarket.ui.notifications;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
  private final NotificationDetailFragment fragment;

  private ErrorAction(NotificationDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(NotificationDetailFragment fragment) {
    return new ErrorAction(fragment);
  }

  @Override
  public void call(Object error) {
    fragment.showError((Throwable) error);
  }
}
