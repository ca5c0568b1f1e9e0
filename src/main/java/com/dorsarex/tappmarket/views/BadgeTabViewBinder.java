/*
 * Binds a BadgeTabView's tab text and unread badge fields to views found by id in source, and
 * unbind() clears them again, so each binder can be unbound only once.
 */
package com.dorsarex.tappmarket.views;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class BadgeTabViewBinder<T extends BadgeTabView> implements Unbinder {
  protected T target;

  public BadgeTabViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tabText = finder.findRequiredViewAsType(source, R.id.tab_text, "field 'tabText'", TappTextView.class);
    target.tabBadge = finder.findRequiredViewAsType(source, R.id.unread_message_badge, "field 'tabBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabText = null;
    target.tabBadge = null;

    this.target = null;
  }
}
