/*
 * Declares the two injection entry points for the network screens in this package: one activity
 * and one fragment.
 */
package com.dorsarex.tappmarket.networkinvitation;

interface NetworkInvitationInjector {
    public void injectJoinNetworkActivity(CreateEditJoinNetworkActivity activity);
    public void injectCreateEditNetworkFragment(CreateEditNetworkFragment fragment);
}
