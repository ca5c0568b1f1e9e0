/*
 * Links configuration-state changes to the configuration fragment: every onConfigurationChanged
 * callback makes the fragment run saveConfiguration. Once added to an
 * AceInsuranceConfigurationState, it runs on every notification there, including those from
 * refresh.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

final class ConfigurationChangedListener implements AceInsuranceConfigurationState.ConfigurationListener {
  private final AceInsuranceConfigurationFragment fragment;

  private ConfigurationChangedListener(AceInsuranceConfigurationFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onConfigurationChanged() {
    fragment.saveConfiguration();
  }

  public static AceInsuranceConfigurationState.ConfigurationListener create(AceInsuranceConfigurationFragment fragment) {
    return new ConfigurationChangedListener(fragment);
  }
}
