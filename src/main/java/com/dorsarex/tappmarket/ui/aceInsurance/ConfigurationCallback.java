/*
 * Relays configuration-state changes to the configuration fragment, which then recomputes its next
 * button.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

final class ConfigurationCallback implements AceInsuranceConfigurationState.ConfigurationListener {
  private final AceInsuranceConfigurationFragment fragment;

  private ConfigurationCallback(AceInsuranceConfigurationFragment fragment) {
    this.fragment = fragment;
  }

  public static AceInsuranceConfigurationState.ConfigurationListener create(AceInsuranceConfigurationFragment fragment) {
    return new ConfigurationCallback(fragment);
  }

  @Override
  public void onConfigurationChanged() {
    fragment.updateNextButton();
  }
}
