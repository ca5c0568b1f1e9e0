/*
 * Binds SupportRequestActivity's issue type spinner and message field to its layout, and clears
 * both on unbind.
 */
package com.dorsarex.tappmarket.ui.support;

import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class SupportRequestActivityViewBinder<T extends SupportRequestActivity> implements Unbinder {
  protected T target;

  public SupportRequestActivityViewBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups throw if a view is absent or is of another type.
    target.spinner = finder.findRequiredViewAsType(source, R.id.issue_type_spinner, "field 'spinner'", Spinner.class);
    target.messageTextView = finder.findRequiredViewAsType(source, R.id.message_text_view, "field 'messageTextView'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spinner = null;
    target.messageTextView = null;

    this.target = null;
  }
}
