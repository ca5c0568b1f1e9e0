/*
 * Adapts the presenter to RxJava's one-argument callback for the reply to a money request. Each
 * instance is built per request through create, and it reports the reply together with the member
 * and amount of that request.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import com.dorsarex.tappmarket.chat.models.ChatMessage;
import com.dorsarex.tappmarket.money.Money;

import rx.functions.Action1;

/**
 * onNext handler for requestMoney. It carries the member id and amount so the presenter can track
 * the request it sent, together with the chat message the server created for it.
 */
final class RequestMoneyCompletedAction implements Action1<ChatMessage> {
  private final NetworkTransferPresenter presenter;
  /**
   * These are captured at creation, so onMoneyRequested gets the values the request was made with,
   * not whatever the screen holds when the reply arrives.
   */
  private final long memberId;
  private final Money money;

  private RequestMoneyCompletedAction(NetworkTransferPresenter p, long n, Money m) {
    presenter = p;
    memberId = n;
    money = m;
  }

  public static Action1<ChatMessage> create(NetworkTransferPresenter p, long n, Money m) {
    return new RequestMoneyCompletedAction(p, n, m);
  }

  @Override
  public void call(ChatMessage chatMessage) {
    presenter.onMoneyRequested(memberId, money, chatMessage);
  }
}
