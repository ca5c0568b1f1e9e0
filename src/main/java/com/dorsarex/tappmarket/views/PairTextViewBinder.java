/*
 * Binds a PairTextView's header and value text views by id from source and clears both on
 * unbind(); both ids must be present or the constructor fails.
 */
package com.dorsarex.tappmarket.views;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class PairTextViewBinder<T extends PairTextView> implements Unbinder {
  protected T target;

  public PairTextViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.textHeader = finder.findRequiredViewAsType(source, R.id.text_header, "field 'textHeader'", TextView.class);
    target.textValue = finder.findRequiredViewAsType(source, R.id.text_value, "field 'textValue'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind() on the same binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textHeader = null;
    target.textValue = null;

    this.target = null;
  }
}
