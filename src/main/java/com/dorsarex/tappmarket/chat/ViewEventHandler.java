package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.events.BaseEvent;

import rx.functions.Action1;

/**
 * Holds on to the view given at attach time; detachView releases the subscription that holds
 * this handler.
 */
final class ViewEventHandler implements Action1 {
  private final ChatListPresenter presenter;

  private final ChatCallback view;

  private ViewEventHandler(ChatListPresenter presenter, ChatCallback view) {
    this.presenter = presenter;
    this.view = view;
  }

  public static Action1 create(ChatListPresenter presenter, ChatCallback view) {
    return new ViewEventHandler(presenter, view);
  }

  @Override
  public void call(Object event) {
    presenter.handleEvent(view, (BaseEvent) event);
  }
}
