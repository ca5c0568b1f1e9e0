/*
 * Binds the screenContent ImageView of a DeviceScreenFragment to the view with id
 * device_outline_content. unbind nulls the field and the stored target, so unbinding twice throws
 * IllegalStateException.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ScreenContentBinder<T extends DeviceScreenFragment> implements Unbinder {
  protected T target;

  public ScreenContentBinder(final T target, final Finder finder, final Object source) {
    this.target = target;

    target.screenContent = finder.findRequiredViewAsType(source, R.id.device_outline_content, "field 'screenContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    final T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.screenContent = null;

    this.target = null;
  }
}
