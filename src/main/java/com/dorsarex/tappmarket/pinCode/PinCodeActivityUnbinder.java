/*
 * Fills PinCodeActivity's three bound views (the PIN field, the title and the keypad) through a
 * Butter Knife Finder, and nulls them on unbind.
 */
package com.dorsarex.tappmarket.pinCode;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.KeypadView;

public class PinCodeActivityUnbinder<T extends PinCodeActivity> implements Unbinder {
  protected T target;

  public PinCodeActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or holds a different view
    // type there, fails at bind time.
    target.editTextPinCode =
        finder.findRequiredViewAsType(source, R.id.et_pin_code, "field 'editTextPinCode'", EditText.class);
    target.pinRequestTitle =
        finder.findRequiredViewAsType(source, R.id.pin_request_title, "field 'pinRequestTitle'", TextView.class);
    target.keypadView = finder.findRequiredViewAsType(source, R.id.keypad_view, "field 'keypadView'", KeypadView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editTextPinCode = null;
    target.pinRequestTitle = null;
    target.keypadView = null;

    this.target = null;
  }
}
