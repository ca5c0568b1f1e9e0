/*
 * Configuration listener tied to one single-line card and its InsuredPersons option. On each
 * configuration change it asks the fragment to re-bind that card, keeping it in step with the
 * shared configuration state.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.InsuredPersons;

final class SingleLineCardCallback implements AceInsuranceConfigurationState.ConfigurationListener {
  private final AceInsuranceConfigurationFragment fragment;
  private final AceInsuranceSingleLineConfigurationCard card;
  private final InsuredPersons persons;

  private SingleLineCardCallback(AceInsuranceConfigurationFragment fragment,
                                 AceInsuranceSingleLineConfigurationCard card,
                                 InsuredPersons persons) {
    this.fragment = fragment;
    this.card = card;
    this.persons = persons;
  }

  public static AceInsuranceConfigurationState.ConfigurationListener create(AceInsuranceConfigurationFragment fragment,
                                                                            AceInsuranceSingleLineConfigurationCard card,
                                                                            InsuredPersons persons) {
    return new SingleLineCardCallback(fragment, card, persons);
  }

  @Override
  public void onConfigurationChanged() {
    // The card and persons are fixed at creation, so one callback instance serves exactly one
    // card.
    fragment.bindInsuredPersonsCard(card, persons);
  }
}
