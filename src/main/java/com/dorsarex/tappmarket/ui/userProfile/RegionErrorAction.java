/*
 * Error handler for a region save. It keeps the Region chosen at creation and, when the save
 * fails, passes it with the cast Throwable to the fragment's onRegionSaveError.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import com.dorsarex.tappmarket.models.user.Region;

import rx.functions.Action1;

final class RegionErrorAction implements Action1 {
  private final BusinessDetailsFragment fragment;
  private final Region region;

  private RegionErrorAction(BusinessDetailsFragment fragment, Region region) {
    this.fragment = fragment;
    this.region = region;
  }

  public static Action1 create(BusinessDetailsFragment fragment, Region region) {
    return new RegionErrorAction(fragment, region);
  }

  @Override
  public void call(Object error) {
    fragment.onRegionSaveError(region, (Throwable) error);
  }
}
