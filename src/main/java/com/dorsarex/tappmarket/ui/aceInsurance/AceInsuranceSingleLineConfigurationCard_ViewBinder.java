/*
 * Butter Knife ViewBinder for AceInsuranceSingleLineConfigurationCard: bind builds an
 * AceInsuranceSingleLineConfigurationCardBinding from the target, finder and source and returns it
 * as the Unbinder.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AceInsuranceSingleLineConfigurationCard_ViewBinder implements ViewBinder<AceInsuranceSingleLineConfigurationCard> {
  @Override public Unbinder bind(Finder finder, AceInsuranceSingleLineConfigurationCard target, Object source) {
    return new AceInsuranceSingleLineConfigurationCardBinding<>(target, finder, source);
  }
}
