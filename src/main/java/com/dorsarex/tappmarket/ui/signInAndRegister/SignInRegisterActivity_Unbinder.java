/*
 * Binds the activity's sign-in header layout, current-stage header text and error text view from a
 * source by id, and clears them on unbind. Target is nulled at the end, so a second unbind throws
 * IllegalStateException.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class SignInRegisterActivity_Unbinder<T extends SignInRegisterActivity> implements Unbinder {
  protected T target;

  public SignInRegisterActivity_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.signInHeader = finder.findRequiredView(source, R.id.layout_sign_in_header, "field 'signInHeader'");
    target.currentStageHeader = finder.findRequiredViewAsType(source, R.id.text_sign_in_header, "field 'currentStageHeader'", TextView.class);
    target.errorView = finder.findRequiredViewAsType(source, R.id.sign_in_error, "field 'errorView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.signInHeader = null;
    target.currentStageHeader = null;
    target.errorView = null;

    this.target = null;
  }
}
