/*
 * Looks up a notification row's parent view and its title, details and time TextViews in a layout
 * source and stores them on the ViewHolder; unbind nulls them and may run only once.
 */
package com.dorsarex.tappmarket.ui.notifications;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ViewHolderUnbinder<T extends NotificationListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;

    // parent is bound as a plain View, so no type check applies to it, unlike the three TextView
    // lookups that follow.
    target.parent = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.titleTextView = finder.findRequiredViewAsType(source, R.id.notification_title, "field 'titleTextView'", TextView.class);
    target.detailsTextView = finder.findRequiredViewAsType(source, R.id.notification_details, "field 'detailsTextView'", TextView.class);
    target.timeTextView = finder.findRequiredViewAsType(source, R.id.notificationTimeTextView, "field 'timeTextView'", TextView.class);
  }
  @Override public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.parent = null;
    target.titleTextView = null;
    target.detailsTextView = null;
    target.timeTextView = null;
    this.target = null;
  }
}
