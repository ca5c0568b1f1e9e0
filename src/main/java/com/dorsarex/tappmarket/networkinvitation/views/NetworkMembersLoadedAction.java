/*
 * Passes each result from an untyped RxJava stream to the presenter's onMembersLoaded. The
 * constructor is private, so create builds a new instance on each call.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import com.dorsarex.tappmarket.networkinvitation.models.LoadMembersResult;

import rx.functions.Action1;

/**
 * Raw Action1 adapter; casts each emitted value to LoadMembersResult, so any other type throws
 * ClassCastException.
 */
final class NetworkMembersLoadedAction implements Action1 {
  private final NetworkMembersPresenter presenter;

  private NetworkMembersLoadedAction(NetworkMembersPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(NetworkMembersPresenter presenter) {
    return new NetworkMembersLoadedAction(presenter);
  }

  @Override public void call(Object loadMembersResult) {
    // A null value passes the cast and reaches onMembersLoaded as null.
    presenter.onMembersLoaded((LoadMembersResult) loadMembersResult);
  }
}
