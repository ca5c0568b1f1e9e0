/*
 * Butter Knife ViewBinder for AceInsurancePlanCard: bind passes the target, finder and source into
 * a new PlanCardUnbinder and returns it as the Unbinder.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AceInsurancePlanCard_ViewBinder implements ViewBinder<AceInsurancePlanCard> {
  @Override public Unbinder bind(Finder finder, AceInsurancePlanCard target, Object source) {
    return new PlanCardUnbinder<>(target, finder, source);
  }
}
