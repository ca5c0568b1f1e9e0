/*
 * Carries the member id and amount of one sendMoney call to its success callback, because the Void
 * service result holds no data; the presenter then tracks the transfer and shows the sent state.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import com.dorsarex.tappmarket.money.Money;

import rx.functions.Action1;

final class SendMoneyCompletedAction implements Action1<Void> {
  private final NetworkTransferPresenter presenter;
  private final long memberId;
  private final Money money;

  private SendMoneyCompletedAction(NetworkTransferPresenter p, long n, Money m) {
    presenter = p;
    memberId = n;
    money = m;
  }

  public static Action1<Void> create(NetworkTransferPresenter p, long n, Money m) {
    return new SendMoneyCompletedAction(p, n, m);
  }

  @Override
  public void call(Void aVoid) {
    presenter.onMoneySent(memberId, money, aVoid);
  }
}
