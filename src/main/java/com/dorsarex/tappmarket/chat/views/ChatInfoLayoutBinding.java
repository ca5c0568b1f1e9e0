/*
 * Binds three child views (a stub, a LinearLayout container and a ViewAnimator) found under source
 * into a ChatInfoLayout's fields. unbind clears them again and may run only once.
 */
package com.dorsarex.tappmarket.chat.views;

import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ChatInfoLayoutBinding<T extends ChatInfoLayout> implements Unbinder {
  protected T target;

  public ChatInfoLayoutBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewStub = finder.findRequiredView(source, R.id.view_stub, "field 'viewStub'");
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", ViewAnimator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null target left by a previous unbind makes a repeated call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewStub = null;
    target.container = null;
    target.viewAnimator = null;

    this.target = null;
  }
}
