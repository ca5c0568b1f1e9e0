/*
 * Shared stateless Func1 for flatMap that turns a list of ChatThread into an Observable emitting
 * each item in turn; an empty list emits nothing, and toList downstream still yields an empty
 * list.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.chat.store.ChatThread;

import rx.Observable;
import rx.functions.Func1;

final class IssuesToObservable implements Func1 {
  private static final IssuesToObservable INSTANCE;
  static  {
    INSTANCE = new IssuesToObservable();
  }

  private IssuesToObservable() {}

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object issues) {
    return Observable.<ChatThread>from((Iterable<ChatThread>) issues);
  }
}
