/*
 * Binds the error message text view and the edit text of an EditTextDialogFragment from a source
 * view. unbind nulls both fields so the fragment no longer refers to them.
 */
package com.dorsarex.tappmarket.views;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class EditTextDialogFragmentBinding<T extends EditTextDialogFragment> implements Unbinder {
  protected T target;

  public EditTextDialogFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the source or the view has another type,
    // rather than leaving the field null.
    target.errorMessageTextView = finder.findRequiredViewAsType(source, R.id.text_view_error_message, "field 'errorMessageTextView'", TextView.class);
    target.editText = finder.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.errorMessageTextView = null;
    target.editText = null;

    this.target = null;
  }
}
