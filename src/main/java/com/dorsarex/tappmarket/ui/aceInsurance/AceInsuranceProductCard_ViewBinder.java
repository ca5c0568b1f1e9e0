/*
 * Butter Knife ViewBinder for AceInsuranceProductCard: bind builds an
 * AceInsuranceProductCardBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AceInsuranceProductCard_ViewBinder implements ViewBinder<AceInsuranceProductCard> {
  @Override public Unbinder bind(Finder finder, AceInsuranceProductCard target, Object source) {
    return new AceInsuranceProductCardBinding<>(target, finder, source);
  }
}
