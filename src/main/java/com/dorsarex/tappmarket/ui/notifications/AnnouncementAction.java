/*
 * Adapts NotificationDetailFragment.showNotification to an RxJava Action1 so it can be passed as a
 * value callback; the untyped argument is cast to AnnouncementNotification, so any other type
 * throws ClassCastException.
 */
package com.dorsarex.tappmarket.ui.notifications;

import com.dorsarex.tappmarket.models.notification.AnnouncementNotification;

import rx.functions.Action1;

final class AnnouncementAction implements Action1 {
  private final NotificationDetailFragment fragment;

  private AnnouncementAction(NotificationDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(NotificationDetailFragment fragment) {
    return new AnnouncementAction(fragment);
  }

  @Override
  public void call(Object notification) {
    fragment.showNotification((AnnouncementNotification) notification);
  }
}
