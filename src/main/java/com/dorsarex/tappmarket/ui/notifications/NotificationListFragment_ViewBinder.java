/*
 * Entry point that binds a NotificationListFragment by creating its unbinder, which performs the
 * view lookups in its constructor; bind and bindFragment return the same kind of result.
 */
package com.dorsarex.tappmarket.ui.notifications;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotificationListFragment_ViewBinder implements ViewBinder<NotificationListFragment> {
  @Override
  public Unbinder bind(final Finder finder, final NotificationListFragment target, Object source) {
    return bindFragment(finder, target, source);
  }
  public Unbinder bindFragment(final Finder finder, final NotificationListFragment target, Object source) {
    return new NotificationListFragmentUnbinder<>(target, finder, source);
  }
}
