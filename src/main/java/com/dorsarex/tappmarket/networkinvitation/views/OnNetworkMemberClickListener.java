/*
 * Callback for member taps and start-chat taps, each given the network id and the member's user
 * id.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

interface OnNetworkMemberClickListener {

    void onMemberClick(long networkId, long userId);

    void onStartChatClick(long networkId, long userId);
}
