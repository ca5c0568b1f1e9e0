/*
 * Wraps NetworkMembersPresenter.onDetailsRequested as an RxJava Action0, which loadMemberDetails
 * passes to doOnSubscribe.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import rx.functions.Action0;

final class DetailsRequestedAction implements Action0 {
  private final NetworkMembersPresenter presenter;

  private DetailsRequestedAction(NetworkMembersPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(NetworkMembersPresenter presenter) {
    return new DetailsRequestedAction(presenter);
  }

  /**
   * Runs when the chat request is subscribed, before any result arrives, so the listener shows
   * progress first.
   */
  @Override public void call() {
    presenter.onDetailsRequested();
  }
}
