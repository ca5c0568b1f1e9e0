/*
 * Binds the register fragment's view fields to views found by id in a layout source, and clears
 * them again on unbind. The constructor looks up each field through the ButterKnife Finder, which
 * requires the view to exist and, for typed lookups, to match the given class; the quoted field
 * name is used in the failure message. unbind nulls the same thirteen fields and drops the target,
 * so a binding can be cleared only once.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.support.design.widget.TextInputLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class RegisterFragment_Unbinder<T extends RegisterFragment> implements Unbinder {
  /**
   * Set to null by unbind; the null check there relies on this.
   */
  protected T target;

  public RegisterFragment_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", ViewAnimator.class);
    // Untyped lookups return a plain View, so these fields accept any kind of view in the layout.
    target.progressBar = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.contentView = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.username = finder.findRequiredViewAsType(source, R.id.login_username_et, "field 'username'", EditText.class);
    target.password = finder.findRequiredViewAsType(source, R.id.login_password_et, "field 'password'", EditText.class);
    target.usernameTextInputLayout = finder.findRequiredViewAsType(source, R.id.login_username, "field 'usernameTextInputLayout'", TextInputLayout.class);
    target.passwordTextInputLayout = finder.findRequiredViewAsType(source, R.id.login_password, "field 'passwordTextInputLayout'", TextInputLayout.class);
    target.countrySelectorView = finder.findRequiredViewAsType(source, R.id.view_country_selector, "field 'countrySelectorView'", CountrySelectorView.class);
    target.haveAnAccount = finder.findRequiredView(source, R.id.login_already_have_account, "field 'haveAnAccount'");
    target.registerButton = finder.findRequiredViewAsType(source, R.id.login_register, "field 'registerButton'", Button.class);
    target.errorTextView = finder.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.tryAgainButton = finder.findRequiredView(source, R.id.button_try_again, "field 'tryAgainButton'");
    target.errorView = finder.findRequiredView(source, R.id.view_error, "field 'errorView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewAnimator = null;
    target.progressBar = null;
    target.contentView = null;
    target.username = null;
    target.password = null;
    target.usernameTextInputLayout = null;
    target.passwordTextInputLayout = null;
    target.countrySelectorView = null;
    target.haveAnAccount = null;
    target.registerButton = null;
    target.errorTextView = null;
    target.tryAgainButton = null;
    target.errorView = null;

    // Dropping the reference releases the fragment and marks this binding as cleared for the check
    // above.
    this.target = null;
  }
}
