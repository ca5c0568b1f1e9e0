/*
 * Adapts the presenter's onDataLoaded into the success callback of the member-load subscription,
 * so each loaded user, balance, member and flag tuple is stored by the presenter and shown on any
 * attached view.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.networkinvitation.models.Member;
import com.dorsarex.tappmarket.util.functions.tuples.UserBalanceMemberTuple;

import rx.functions.Action1;

final class DataLoadedAction implements Action1<UserBalanceMemberTuple<User, Balance, Member, Boolean>> {
  private final NetworkTransferPresenter presenter;

  private DataLoadedAction(NetworkTransferPresenter p) {
    presenter = p;
  }

  /**
   * Returns a new action on each call, bound to one presenter.
   */
  public static Action1<UserBalanceMemberTuple<User, Balance, Member, Boolean>> create(NetworkTransferPresenter p) {
    return new DataLoadedAction(p);
  }

  @Override
  public void call(UserBalanceMemberTuple<User, Balance, Member, Boolean> data) {
    presenter.onDataLoaded(data);
  }
}
