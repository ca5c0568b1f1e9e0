/*
 * Focus listener set by RegionEditText.init. Every focus change goes to onFocusChanged, which
 * requests the picker only when the view gains focus, not when it loses it.
 */
package com.dorsarex.tappmarket.ui.address;

import android.view.View;

final class RegionEditTextFocusListener implements View.OnFocusChangeListener {
  private final RegionEditText editText;

  private RegionEditTextFocusListener(RegionEditText editText) {
    this.editText = editText;
  }

  public static View.OnFocusChangeListener create(RegionEditText editText) {
    return new RegionEditTextFocusListener(editText);
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    editText.onFocusChanged(view, hasFocus);
  }
}
