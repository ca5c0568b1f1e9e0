/*
 * Action for a stream of Strings: each emitted value is cast to String and stored on the form
 * model by calling setEmail.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Action1;

final class PresenterStringSubscriber implements Action1 {
  private final AceInsuranceFormModel presenter;

  private PresenterStringSubscriber(AceInsuranceFormModel presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(AceInsuranceFormModel presenter) {
    return new PresenterStringSubscriber(presenter);
  }

  @Override
  public void call(Object birthPlace) {
    presenter.setEmail((String) birthPlace);
  }
}
