/*
 * Binds the title, description, expand indicator and title container of an
 * ExpandableTitleDescriptionView from a source view, and clears them on unbind.
 */
package com.dorsarex.tappmarket.views;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ExpandableTitleDescriptionViewBinding<T extends ExpandableTitleDescriptionView> implements Unbinder {
  protected T target;

  public ExpandableTitleDescriptionViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These are the same ids the shipping binding uses. Here, however, description must be a
    // TextView, whereas the shipping binding accepts any View for it.
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = finder.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.expandIndicator = finder.findRequiredViewAsType(source, R.id.expand_indicator, "field 'expandIndicator'", ImageView.class);
    target.titleContainer = finder.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.description = null;
    target.expandIndicator = null;
    target.titleContainer = null;

    this.target = null;
  }
}
