/*
 * ButterKnife view binder for the summary fragment: bind wraps target, finder and source in an
 * AceInsuranceSummaryBinding and returns it as the Unbinder.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AceInsuranceSummaryFragment_ViewBinder implements ViewBinder<AceInsuranceSummaryFragment> {
  @Override public Unbinder bind(Finder finder, AceInsuranceSummaryFragment target, Object source) {
    return new AceInsuranceSummaryBinding<>(target, finder, source);
  }
}
