/*
 * Lets ButterKnife bind an AceInsuranceActivity by returning a new AceInsuranceActivityBinding for
 * the given finder and source.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AceInsuranceActivity_ViewBinder implements ViewBinder<AceInsuranceActivity> {
  @Override
  public Unbinder bind(Finder finder, AceInsuranceActivity target, Object source) {
    return new AceInsuranceActivityBinding<>(target, finder, source);
  }
}
