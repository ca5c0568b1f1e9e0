/*
 * Adapts an event-bus item to ChatListPresenter.onRefreshEvent so it can be passed to an Rx
 * subscribe call; the presenter subscribes it to reset requests.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.events.BaseEvent;

import rx.functions.Action1;

final class ChatEventHandler implements Action1 {
  private final ChatListPresenter presenter;

  private ChatEventHandler(ChatListPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ChatListPresenter presenter) {
    return new ChatEventHandler(presenter);
  }

  @Override
  public void call(Object event) {
    presenter.onRefreshEvent((BaseEvent) event);
  }
}
