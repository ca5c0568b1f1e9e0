/*
 * Packs the latest user, balance and network into one tuple for combineLatest in loadMember, so
 * the next step receives all three as a single value.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.networkinvitation.models.Network;
import com.dorsarex.tappmarket.util.functions.tuples.UserBalanceNetworkTuple;

import rx.functions.Func3;

final class UserBalanceNetworkCombiner implements Func3<User, Balance, Network, UserBalanceNetworkTuple<User, Balance, Network>> {
  /**
   * Holds no state, so one shared instance serves every subscription.
   */
  private static final UserBalanceNetworkCombiner INSTANCE = new UserBalanceNetworkCombiner();

  private UserBalanceNetworkCombiner() {
  }

  public static Func3<User, Balance, Network, UserBalanceNetworkTuple<User, Balance, Network>> getInstance() {
    return INSTANCE;
  }

  @Override
  public UserBalanceNetworkTuple<User, Balance, Network> call(User user, Balance balance, Network network) {
    return new UserBalanceNetworkTuple<>(user, balance, network);
  }
}
