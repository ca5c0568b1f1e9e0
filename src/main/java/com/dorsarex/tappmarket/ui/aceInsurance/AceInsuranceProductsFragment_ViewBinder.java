/*
 * Butter Knife ViewBinder for AceInsuranceProductsFragment: bind builds an
 * AceInsuranceProductsFragmentBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AceInsuranceProductsFragment_ViewBinder implements ViewBinder<AceInsuranceProductsFragment> {
  @Override public Unbinder bind(Finder finder, AceInsuranceProductsFragment target, Object source) {
    return new AceInsuranceProductsFragmentBinding<>(target, finder, source);
  }
}
