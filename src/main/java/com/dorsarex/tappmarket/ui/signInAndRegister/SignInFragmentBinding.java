/*
 * Binds the sign-in fragment's views from a source by resource id. These are the username and
 * password fields, their TextInputLayouts, the need-an-account and forgot-password views, and the
 * sign-in button. The constructor fills the target's fields. unbind nulls every one of them and
 * then drops the target, so calling unbind a second time throws IllegalStateException.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.support.design.widget.TextInputLayout;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class SignInFragmentBinding<T extends SignInFragment> implements Unbinder {
  protected T target;

  public SignInFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required, so a missing id, or a view of the wrong type in the typed calls,
    // throws at bind time with the field name in the message.
    target.username = finder.findRequiredViewAsType(source, R.id.login_username_et, "field 'username'", EditText.class);
    target.password = finder.findRequiredViewAsType(source, R.id.login_password_et, "field 'password'", EditText.class);
    target.usernameTextInputLayout = finder.findRequiredViewAsType(source, R.id.login_username, "field 'usernameTextInputLayout'", TextInputLayout.class);
    target.passwordTextInputLayout = finder.findRequiredViewAsType(source, R.id.login_password, "field 'passwordTextInputLayout'", TextInputLayout.class);
    target.needAnAccount = finder.findRequiredView(source, R.id.login_need_an_account, "field 'needAnAccount'");
    target.forgotPassword = finder.findRequiredView(source, R.id.login_forgot_password, "field 'forgotPassword'");
    target.signInButton = finder.findRequiredViewAsType(source, R.id.login_sign_in_button, "field 'signInButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard works because target is set to null only as the last step below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.username = null;
    target.password = null;
    target.usernameTextInputLayout = null;
    target.passwordTextInputLayout = null;
    target.needAnAccount = null;
    target.forgotPassword = null;
    target.signInButton = null;

    this.target = null;
  }
}
