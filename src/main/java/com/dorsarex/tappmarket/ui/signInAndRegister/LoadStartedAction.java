/*
 * An Rx Action0 that calls CountryPresenter.onLoadStarted. The presenter attaches it through
 * doOnSubscribe, so the view shows loading as soon as the load is subscribed.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import rx.functions.Action0;

final class LoadStartedAction implements Action0 {
  private final CountryPresenter presenter;

  private LoadStartedAction(CountryPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(CountryPresenter presenter) {
    return new LoadStartedAction(presenter);
  }

  @Override
  public void call() {
    presenter.onLoadStarted();
  }
}
