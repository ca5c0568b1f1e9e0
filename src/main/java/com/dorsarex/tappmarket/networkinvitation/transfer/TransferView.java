package com.dorsarex.tappmarket.networkinvitation.transfer;

import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.networkinvitation.models.Member;
import com.dorsarex.tappmarket.util.functions.tuples.UserBalanceMemberTuple;

/**
 * Contract the transfer presenter drives. It covers loading, sending, closing and the separate
 * error paths for load, send and general failures.
 */
interface TransferView {
    void close();
    void hideKeyboard();
    void setLoading(boolean isLoading);
    /**
     * Receives the user, balance, member and a boolean flag together as one tuple.
     */
    void setResultListener(UserBalanceMemberTuple<User, Balance, Member, Boolean> result);
    void setSending(boolean isSending);
    void showError(Throwable e);
    void showLoadError(Throwable e);
    void showSendError(Throwable e);
    void showSuccess();
}
