package com.dorsarex.tappmarket.networkinvitation.views;

import com.dorsarex.tappmarket.networkinvitation.models.LoadMembersResult;

import rx.functions.Action1;

/**
 * Raw Action1 adapter; casts each emitted value to LoadMembersResult, so any other type throws
 * ClassCastException.
 */
final class MembersLoadedAction2 implements Action1 {
  private final NetworkMembersPresenter presenter;

  private MembersLoadedAction2(NetworkMembersPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(NetworkMembersPresenter presenter) {
    return new MembersLoadedAction2(presenter);
  }

  @Override public void call(Object loadMembersResult) {
    presenter.onMembersLoaded((LoadMembersResult) loadMembersResult);
  }
}
