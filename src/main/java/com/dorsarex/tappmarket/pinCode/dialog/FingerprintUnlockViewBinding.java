/*
 * Looks up the status text and the two icon views by id in the source and assigns them to the
 * fragment's package-visible fields. It fails if any of them is missing or of the wrong type.
 * unbind nulls those fields and drops the target reference, so after the fragment's view is
 * destroyed the fragment holds no views through this binding. The type parameter lets subclasses
 * of the fragment reuse this binding.
 */
package com.dorsarex.tappmarket.pinCode.dialog;

import android.support.v7.widget.AppCompatImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class FingerprintUnlockViewBinding<T extends FingerprintUnlockDialogFragment> implements Unbinder {
  protected T target;

  public FingerprintUnlockViewBinding(final T target, final Finder finder, final Object source) {
    this.target = target;

    target.fingerprintStatus = finder.findRequiredViewAsType(source, R.id.fingerprint_status, "field 'fingerprintStatus'", TextView.class);
    target.fingerprintIconBackground = finder.findRequiredViewAsType(source, R.id.fingerprint_icon_background, "field 'fingerprintIconBackground'", AppCompatImageView.class);
    target.fingerprintIcon = finder.findRequiredViewAsType(source, R.id.fingerprint_icon, "field 'fingerprintIcon'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fingerprintStatus = null;
    target.fingerprintIconBackground = null;
    target.fingerprintIcon = null;

    this.target = null;
  }
}
