/*
 * Builds an RxJava Action1 bound to one AceInsuranceFormModel, so that each phone-number string a
 * stream emits is stored in that model through setPhoneNumber. Instances come only from create.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Action1;

/**
 * Forwards each emitted String to setPhoneNumber; a non-String value
 * throws on the cast.
 */
final class SetPhoneNumberAction implements Action1 {
  /**
   * The model that every call writes to. Each action built by create stays tied to the model it
   * was given.
   */
  private final AceInsuranceFormModel formModel;

  private SetPhoneNumberAction(AceInsuranceFormModel formModel) {
    this.formModel = formModel;
  }

  public static Action1 create(AceInsuranceFormModel formModel) {
    return new SetPhoneNumberAction(formModel);
  }

  @Override
  public void call(Object phoneNumber) {
    formModel.setPhoneNumber((String) phoneNumber);
  }
}
