/*
 * Looks up the fragment's username field and reset button in the inflated view and assigns them;
 * the Finder fails when either id is missing or has the wrong type. unbind clears both fields and
 * the target.
 */
package com.dorsarex.tappmarket.ui.passwordReset;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class PasswordResetFragmentUnbinder<T extends PasswordResetFragment>
    implements Unbinder {
  protected T target;

  public PasswordResetFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.usernameEditText =
        finder.findRequiredViewAsType(source, R.id.usernameEditText, "field 'usernameEditText'",
            EditText.class);
    target.resetPasswordButton =
        finder.findRequiredViewAsType(source, R.id.resetPassword, "field 'resetPasswordButton'",
            Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.usernameEditText = null;
    target.resetPasswordButton = null;

    this.target = null;
  }
}
