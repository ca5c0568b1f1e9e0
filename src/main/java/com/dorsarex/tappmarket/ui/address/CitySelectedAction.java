/*
 * Adapts an RxJava Action1 to the region dialog. Each emitted city spinner position is cast to
 * Integer and passed to onCitySelected on the held fragment.
 */
package com.dorsarex.tappmarket.ui.address;

import rx.functions.Action1;

final class CitySelectedAction implements Action1 {
  private final RegionDialogFragment fragment;

  private CitySelectedAction(RegionDialogFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(RegionDialogFragment fragment) {
    return new CitySelectedAction(fragment);
  }

  @Override
  public void call(Object position) {
    fragment.onCitySelected((Integer) position);
  }
}
