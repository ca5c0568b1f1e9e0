/*
 * Click listener that forwards the next-button click, with its view, to the configuration
 * fragment's onNextClicked.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.view.View;

final class ConfigurationClickListener implements View.OnClickListener {
  private final AceInsuranceConfigurationFragment fragment;

  private ConfigurationClickListener(AceInsuranceConfigurationFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AceInsuranceConfigurationFragment fragment) {
    return new ConfigurationClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.onNextClicked(v);
  }
}
