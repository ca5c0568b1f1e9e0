/*
 * An Rx Action1 used as CountryPresenter's error callback. It casts the emitted value to Throwable
 * and hands it to onLoadError, which passes it to the view only if one is attached.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
  private final CountryPresenter presenter;

  private ErrorAction(CountryPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(CountryPresenter presenter) {
    return new ErrorAction(presenter);
  }

  @Override
  public void call(Object throwable) {
    presenter.onLoadError(
                                                              (Throwable) throwable);
  }
}
