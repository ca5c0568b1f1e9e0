/*
 * Looks up the list fragment's RecyclerView, two SwipeRefreshLayouts, ProgressBar and ViewAnimator
 * in a layout source and stores them in its fields, then clears them on unbind. Lookups fail fast
 * through the Finder when an id is missing or has another type.
 */
package com.dorsarex.tappmarket.ui.notifications;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class NotificationListFragmentUnbinder<T extends NotificationListFragment> implements Unbinder {
  protected T target;

  public NotificationListFragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;

    target.notificationListView = finder.findRequiredViewAsType(source, R.id.notification_list_view, "field 'notificationListView'", RecyclerView.class);
    target.swipeRefreshList = finder.findRequiredViewAsType(source, R.id.swipe_refresh_list, "field 'swipeRefreshList'", SwipeRefreshLayout.class);
    target.swipeRefreshEmpty = finder.findRequiredViewAsType(source, R.id.swipe_refresh_empty, "field 'swipeRefreshEmpty'", SwipeRefreshLayout.class);
    target.progressIndicator = finder.findRequiredViewAsType(source, R.id.progress_indicator, "field 'progressIndicator'", ProgressBar.class);
    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", ViewAnimator.class);
  }
  @Override public void unbind() {
    // The unbinder is single use: after the first unbind its target is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.notificationListView = null;
    target.swipeRefreshList = null;
    target.swipeRefreshEmpty = null;
    target.progressIndicator = null;
    target.viewAnimator = null;
    // Releasing the fragment reference lets it be collected even if this unbinder is kept.
    this.target = null;
  }
}
