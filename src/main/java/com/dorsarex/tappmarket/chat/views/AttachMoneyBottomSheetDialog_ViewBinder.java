/*
 * Binds an AttachMoneyBottomSheetDialog by returning a new AttachMoneyBottomSheetBinding for the
 * target, finder and source, which the caller holds as the Unbinder.
 */
package com.dorsarex.tappmarket.chat.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttachMoneyBottomSheetDialog_ViewBinder
    implements ViewBinder<AttachMoneyBottomSheetDialog> {
  @Override
  public Unbinder bind(Finder finder, final AttachMoneyBottomSheetDialog target,
      Object source) {
    return new AttachMoneyBottomSheetBinding<>(target, finder, source);
  }
}
