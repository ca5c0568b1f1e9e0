/*
 * ButterKnife binder for AmountInputActivity that passes the finder, target and view source to a
 * new AmountInputBinding and returns it as the Unbinder.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AmountInputActivity_ViewBinder implements ViewBinder<AmountInputActivity> {
  @Override
  public Unbinder bind(Finder finder, AmountInputActivity target, Object source) {
    return new AmountInputBinding<>(target, finder, source);
  }
}
