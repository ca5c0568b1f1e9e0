/*
 * Callback contract a network screen implements so that a presenter can push network details, the
 * user's balance, member pages and messages, and report separate load, balance and general
 * failures.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.networkinvitation.models.LoadMembersResult;
import com.dorsarex.tappmarket.networkinvitation.models.Network;

/**
 * Display callbacks for a network screen, covering loading, loaded, progress and failure states.
 */
interface NetworkView {

    void showMembersLoading();

    void showNetwork(Network result);

    /**
     * Takes the user and the balance together so that one call can render both.
     */
    void showUserBalance(User user, Balance balance);

    void showMembers(LoadMembersResult network);

    void showMessage(String message);

    void showFailure(Throwable error);

    void showLoadError(Throwable error);

    void showBalanceError(Throwable error);

    void showProgress();
    
    void showNetworkLoading();
}
