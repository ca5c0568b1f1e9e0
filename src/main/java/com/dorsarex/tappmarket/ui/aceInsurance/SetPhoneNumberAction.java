package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Action1;

/**
 * Forwards each emitted String to setPhoneNumber despite the parameter name; a non-String value
 * throws on the cast.
 */
final class SetPhoneNumberAction implements Action1 {
  private final AceInsuranceFormModel presenter;

  private SetPhoneNumberAction(AceInsuranceFormModel presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(AceInsuranceFormModel presenter) {
    return new SetPhoneNumberAction(presenter);
  }

  @Override
  public void call(Object birthPlace) {
    presenter.setPhoneNumber((String) birthPlace);
  }
}
