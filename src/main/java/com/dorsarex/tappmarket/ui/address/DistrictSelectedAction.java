/*
 * Rx Action1 that receives district spinner positions, casts each to Integer and passes it to the
 * fragment's onDistrictSelected; a non-Integer value throws ClassCastException.
 */
package com.dorsarex.tappmarket.ui.address;

import rx.functions.Action1;

final class DistrictSelectedAction implements Action1 {
  private final RegionDialogFragment fragment;

  private DistrictSelectedAction(RegionDialogFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(RegionDialogFragment fragment) {
    return new DistrictSelectedAction(fragment);
  }

  @Override
  public void call(Object position) {
    fragment.onDistrictSelected((Integer) position);
  }
}
