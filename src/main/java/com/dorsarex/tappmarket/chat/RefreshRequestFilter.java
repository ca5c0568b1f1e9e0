/*
 * Shared stateless predicate for the event bus that passes only RefreshRequest items; a null item
 * fails instanceof and is dropped. ChatListPresenter pairs it with ViewEventHandler.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.events.requests.RefreshRequest;

import rx.functions.Func1;

final class RefreshRequestFilter implements Func1 {
  private static final RefreshRequestFilter INSTANCE;
  static  {
    INSTANCE = new RefreshRequestFilter();
  }

  private RefreshRequestFilter() {}

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object event) {
    return event instanceof RefreshRequest;
  }
}
