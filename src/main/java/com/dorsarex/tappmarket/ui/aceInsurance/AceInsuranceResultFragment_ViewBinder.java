package com.dorsarex.tappmarket.ui.aceInsurance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AceInsuranceResultFragment_ViewBinder implements ViewBinder<AceInsuranceResultFragment> {
  /**
   * Returns the unbinder that holds the view references bound on the result fragment.
   */
  @Override public Unbinder bind(Finder finder, AceInsuranceResultFragment target, Object source) {
    return new AceInsuranceResultFragmentBinding<>(target, finder, source);
  }
}
