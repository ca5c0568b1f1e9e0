/*
 * Raw RxJava Action1 used as the error callback of loadNetworkMembers; it passes the error to
 * NetworkMembersPresenter.onMembersError.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import rx.functions.Action1;

final class MembersErrorAction implements Action1 {
  private final NetworkMembersPresenter presenter;

  private MembersErrorAction(NetworkMembersPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(NetworkMembersPresenter presenter) {
    return new MembersErrorAction(presenter);
  }

  /**
   * The cast expects a Throwable, which is what an onError callback receives.
   */
  @Override public void call(Object throwable) {
    presenter.onMembersError((Throwable) throwable);
  }
}
