/*
 * Writes a presenter obtained from the given provider into the fragment's package-private
 * presenter field; the component calls injectMembers once per inject.
 */
package com.dorsarex.tappmarket.ui.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationListFragmentInjector implements MembersInjector<NotificationListFragment> {

  private final Provider<NotificationListPresenter> presenterProvider;
  public NotificationListFragmentInjector(
      Provider<NotificationListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NotificationListFragment instance) {
    // Null targets are rejected explicitly so the failure names the cause instead of a bare
    // dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<NotificationListFragment> create(
      Provider<NotificationListPresenter> presenterProvider) {
    return new NotificationListFragmentInjector(presenterProvider);
  }
}
