/*
 * Passes values from an untyped RxJava stream to the presenter's onChatMessage. Because it is raw,
 * it fits any Action1 slot, and the type check moves to the cast at run time.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import com.dorsarex.tappmarket.chat.store.ChatThread;

import rx.functions.Action1;

/**
 * Raw Action1 adapter; casts each emitted value to ChatThread before handing it to the presenter.
 */
final class NetworkMembersChatMessageAction implements Action1 {
  private final NetworkMembersPresenter presenter;

  private NetworkMembersChatMessageAction(NetworkMembersPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(NetworkMembersPresenter presenter) {
    return new NetworkMembersChatMessageAction(presenter);
  }

  @Override public void call(Object message) {
    // A value of any other type throws ClassCastException here, inside the stream's callback. A
    // null passes the cast and reaches the presenter as null.
    presenter.onChatMessage((ChatThread) message);
  }
}
