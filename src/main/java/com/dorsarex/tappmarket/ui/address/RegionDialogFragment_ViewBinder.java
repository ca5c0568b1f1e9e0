/*
 * ButterKnife entry point for RegionDialogFragment: bind creates an unbinder whose constructor
 * immediately assigns all view fields from the source.
 */
package com.dorsarex.tappmarket.ui.address;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegionDialogFragment_ViewBinder implements ViewBinder<RegionDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, RegionDialogFragment target, Object source) {
    return new RegionDialogFragmentUnbinder<>(target, finder, source);
  }
}
