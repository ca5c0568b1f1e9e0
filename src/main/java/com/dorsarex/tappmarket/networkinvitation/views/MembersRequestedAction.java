/*
 * RxJava Action0 that loadNetworkMembers runs in doOnSubscribe; it calls onMembersRequested so the
 * listener shows its loading state before any data arrives.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import rx.functions.Action0;

final class MembersRequestedAction implements Action0 {
  private final NetworkMembersPresenter presenter;

  private MembersRequestedAction(NetworkMembersPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(NetworkMembersPresenter presenter) {
    return new MembersRequestedAction(presenter);
  }

  @Override public void call() {
    presenter.onMembersRequested();
  }
}
