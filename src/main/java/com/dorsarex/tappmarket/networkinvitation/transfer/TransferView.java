package com.dorsarex.tappmarket.networkinvitation.transfer;

import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.networkinvitation.models.Member;
import com.dorsarex.tappmarket.util.functions.tuples.UserBalanceMemberTuple;

/**
 * Contract the transfer presenter drives. It covers loading, sending, closing and the separate
 * error paths for load, send and request failures.
 */
interface TransferView {
    void showMemberLoading();
    void showSendProgress();
    void showMoneySent(boolean live);
    /**
     * Receives the user, balance, member and a boolean flag together as one tuple.
     */
    void showMember(UserBalanceMemberTuple<User, Balance, Member, Boolean> result);
    void showRequestSent(boolean live);
    void showSendError(Throwable e);
    void showRequestError(Throwable e);
    void showLoadError(Throwable e);
    void showRequestProgress();
}
