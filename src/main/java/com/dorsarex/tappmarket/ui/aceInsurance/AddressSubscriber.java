/*
 * Receives each Address emitted by a stream and stores it on the form model through setAddress, so
 * the model holds the latest combined address.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;

import rx.functions.Action1;

final class AddressSubscriber implements Action1 {
  private final AceInsuranceFormModel presenter;

  private AddressSubscriber(AceInsuranceFormModel presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(AceInsuranceFormModel presenter) {
    return new AddressSubscriber(presenter);
  }

  @Override
  public void call(Object address) {
    // The cast fails if the stream emits anything other than an Address.
    presenter.setAddress((AceInsuranceContract.Address) address);
  }
}
