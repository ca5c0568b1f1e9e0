/*
 * Action0 passed to doOnSubscribe in NotificationListPresenter.loadNotifications; it calls
 * notifyLoading, which shows the loading state only while a view is attached.
 */
package com.dorsarex.tappmarket.ui.notifications;

import rx.functions.Action0;

final class ShowLoadingAction implements Action0 {
  private final NotificationListPresenter presenter;

  private ShowLoadingAction(NotificationListPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(NotificationListPresenter presenter) {
    return new ShowLoadingAction(presenter);
  }

  @Override
  public void call() {
    presenter.notifyLoading();
  }
}
