/*
 * Zero-argument RxJava action that calls NotificationDetailFragment.showProgress, suited to hooks
 * such as doOnSubscribe that take an Action0.
 */
package com.dorsarex.tappmarket.ui.notifications;

import rx.functions.Action0;

final class ReloadAction implements Action0 {
  private final NotificationDetailFragment fragment;

  private ReloadAction(NotificationDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static Action0 create(NotificationDetailFragment fragment) {
    return new ReloadAction(fragment);
  }

  @Override
  public void call() {
    fragment.showProgress();
  }
}
