/*
 * Rx Action0 that calls the presenter's showLoading each time it runs; InvitationPresenter uses it
 * as the doOnSubscribe hook when loading a member.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action0;

final class PresenterShowLoadingAction implements Action0 {
  private final InvitationPresenter presenter;

  private PresenterShowLoadingAction(InvitationPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(InvitationPresenter presenter) {
    return new PresenterShowLoadingAction(presenter);
  }

  @Override
  public void call() {
    presenter.showLoading();
  }
}
