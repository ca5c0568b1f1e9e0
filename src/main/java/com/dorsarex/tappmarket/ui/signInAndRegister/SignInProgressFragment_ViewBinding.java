/*
 * Binds the progress description TextView from the given source into a
 * SignInRegistrationProgressFragment and sets it back to null on unbind. The lookup is required,
 * so a missing id fails construction, and a second unbind throws IllegalStateException.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class SignInProgressFragment_ViewBinding<T extends SignInRegistrationProgressFragment> implements Unbinder {
  protected T target;

  public SignInProgressFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.progressDescriptionTextView = finder.findRequiredViewAsType(source, R.id.progress_description, "field 'progressDescriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressDescriptionTextView = null;

    this.target = null;
  }
}
