/*
 * Adapts an event-bus item to SupportChatListPresenter.handleEvent for an Rx subscribe call; an
 * item that is not a BaseEvent fails the cast with a ClassCastException.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.events.BaseEvent;

import rx.functions.Action1;

final class ConsumeEventAction implements Action1 {
  private final SupportChatListPresenter target;

  private ConsumeEventAction(SupportChatListPresenter target) {
    this.target = target;
  }

  public static Action1 create(SupportChatListPresenter target) {
    return new ConsumeEventAction(target);
  }

  @Override
  public void call(Object event) {
    target.handleEvent((BaseEvent) event);
  }
}
