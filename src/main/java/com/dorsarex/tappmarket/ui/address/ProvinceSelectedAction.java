/*
 * Rx Action1 wired to the province spinner's selection events. Each position is cast to Integer
 * and passed to the fragment's onProvinceSelected, which rebuilds the lower spinners.
 */
package com.dorsarex.tappmarket.ui.address;

import rx.functions.Action1;

final class ProvinceSelectedAction implements Action1 {
  private final RegionDialogFragment fragment;

  private ProvinceSelectedAction(RegionDialogFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(RegionDialogFragment fragment) {
    return new ProvinceSelectedAction(fragment);
  }

  @Override
  public void call(Object position) {
    fragment.onProvinceSelected((Integer) position);
  }
}
