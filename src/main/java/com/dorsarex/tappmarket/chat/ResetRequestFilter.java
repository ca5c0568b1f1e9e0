/*
 * Shared stateless predicate that passes only ResetRequest items and rejects null;
 * ChatListPresenter pairs it with ChatEventHandler so that a reset request triggers a reload.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.events.requests.ResetRequest;

import rx.functions.Func1;

final class ResetRequestFilter implements Func1 {
  private static final ResetRequestFilter INSTANCE;
  static  {
    INSTANCE = new ResetRequestFilter();
  }

  private ResetRequestFilter() {}

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object event) {
    return event instanceof ResetRequest;
  }
}
