/*
 * Click listener installed by RegionEditText.init. Each click is passed with its view to
 * onTextClicked, which asks the picker listener to open.
 */
package com.dorsarex.tappmarket.ui.address;

import android.view.View;

final class RegionEditTextClickListener implements View.OnClickListener {
  private final RegionEditText editText;

  private RegionEditTextClickListener(RegionEditText editText) {
    this.editText = editText;
  }

  public static View.OnClickListener create(RegionEditText editText) {
    return new RegionEditTextClickListener(editText);
  }

  @Override
  public void onClick(View view) {
    editText.onTextClicked(view);
  }
}
