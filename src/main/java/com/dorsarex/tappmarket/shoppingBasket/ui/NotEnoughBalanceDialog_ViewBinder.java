/*
 * Butter Knife binder for NotEnoughBalanceDialog: bind returns a new
 * NotEnoughBalanceDialogUnbinder built from the target dialog, the finder and the source.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class NotEnoughBalanceDialog_ViewBinder implements ViewBinder<NotEnoughBalanceDialog> {
  @Override public Unbinder bind(Finder finder, NotEnoughBalanceDialog target, Object source) {
    return new NotEnoughBalanceDialogUnbinder<>(target, finder, source);
  }
}
