/*
 * Adapts a single-line card's checked callback to the configuration fragment. It holds the
 * InsuredPersons option the card represents and reports it together with the new checked state.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.InsuredPersons;

final class PersonsCheckedListener implements AceInsuranceSingleLineConfigurationCard.OnCheckedChangeListener {
  private final AceInsuranceConfigurationFragment fragment;
  private final InsuredPersons persons;

  private PersonsCheckedListener(AceInsuranceConfigurationFragment fragment, InsuredPersons persons) {
    this.fragment = fragment;
    this.persons = persons;
  }

  public static AceInsuranceSingleLineConfigurationCard.OnCheckedChangeListener create(AceInsuranceConfigurationFragment fragment,
                                                                                      InsuredPersons persons) {
    return new PersonsCheckedListener(fragment, persons);
  }

  @Override
  public void onChecked(boolean isChecked) {
    // Called for both checking and unchecking, so the fragment can add or remove this option.
    fragment.onInsuredPersonsChecked(persons, isChecked);
  }
}
