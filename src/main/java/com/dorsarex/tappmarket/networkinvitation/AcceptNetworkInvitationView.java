/*
 * Defines the callbacks NetworkInvitationPresenter uses to drive the invitation screen. There are
 * separate states for loading, not found, load error, country mismatch, already in network, not an
 * agent, checking user status, accepting, and the two accepted outcomes. Each error callback gets
 * the Throwable so the view can pick a message.
 */
package com.dorsarex.tappmarket.networkinvitation;

import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.networkinvitation.models.NetworkInvitation;

/**
 * What NetworkInvitationPresenter shows on the invitation screen while it loads the invitation,
 * checks the signed-in user and accepts the invitation.
 */
interface AcceptNetworkInvitationView {

    void showInvitationLoading();

    void showInvitationNotFound();

    void showInvitationLoadError(Throwable error);

    void showCountryMismatch();

    void showAlreadyInNetwork();

    void showInvitation(NetworkInvitation invitation);

    void showAcceptingProgress();

    void showAcceptError(Throwable error);

    /**
     * The user (null when nobody is signed in) must sign in or become an agent before joining.
     */
    void showNotAgent(User user);

    void showInvitationAccepted();

    void showCheckingUserStatus();

    void showAgentInvitationAccepted();

    void showUserStatusError(Throwable error);
}
