/*
 * Turns each Member emitted by a load into the tuple the transfer screen shows. The user and
 * balance are fixed when the mapper is created and copied into every tuple, so they must be the
 * values the member was loaded for.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.networkinvitation.models.Member;
import com.dorsarex.tappmarket.util.functions.tuples.UserBalanceMemberTuple;

import rx.functions.Func1;

/**
 * Packs a member loaded from the server with the user and balance it was loaded for. The Boolean is
 * false: the member is not the network's parent.
 */
final class MemberTupleMapper implements Func1<Member, UserBalanceMemberTuple<User, Balance, Member, Boolean>> {
  /**
   * Both references are stored as given and are never checked for null. showMember later reads the
   * user's name and the balance's currency from them.
   */
  private final User user;
  private final Balance balance;

  private MemberTupleMapper(User user, Balance balance) {
    this.user = user;
    this.balance = balance;
  }

  public static Func1<Member, UserBalanceMemberTuple<User, Balance, Member, Boolean>> create(User user, Balance balance) {
    return new MemberTupleMapper(user, balance);
  }

  @Override
  public UserBalanceMemberTuple<User, Balance, Member, Boolean> call(Member member) {
    // Each call builds a new tuple. The literal false is autoboxed to Boolean.FALSE, so a member
    // mapped here is never marked as the network's parent.
    return new UserBalanceMemberTuple<>(user, balance, member, false);
  }
}
