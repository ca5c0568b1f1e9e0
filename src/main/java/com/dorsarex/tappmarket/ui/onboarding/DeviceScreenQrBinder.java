/*
 * Binds four ImageView fields of a DeviceScreenQrFragment to views found in source by id. The
 * constructor stores the target and fills the fields. unbind nulls the fields and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class DeviceScreenQrBinder<T extends DeviceScreenQrFragment> implements Unbinder {
  protected T target;

  public DeviceScreenQrBinder(final T target, final Finder finder, final Object source) {
    this.target = target;

    // findRequiredViewAsType fails when no view with the id exists or its type differs. The quoted
    // text names the field in that error.
    target.handNormal = finder.findRequiredViewAsType(source, R.id.hand_normal, "field 'handNormal'", ImageView.class);
    target.handBlurry = finder.findRequiredViewAsType(source, R.id.hand_blurry, "field 'handBlurry'", ImageView.class);
    target.viewfinderWhite = finder.findRequiredViewAsType(source, R.id.viewfinder_white, "field 'viewfinderWhite'", ImageView.class);
    target.viewfinderRed = finder.findRequiredViewAsType(source, R.id.viewfinder_red, "field 'viewfinderRed'", ImageView.class);
  }

  @Override
  public void unbind() {
    final T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.handNormal = null;
    target.handBlurry = null;
    target.viewfinderWhite = null;
    target.viewfinderRed = null;

    this.target = null;
  }
}
