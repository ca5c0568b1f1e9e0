package com.dorsarex.tappmarket.ui.messaging;

/**
 * Implemented by the host of the chat and support lists to show unread counts on its tabs.
 */
public interface BadgeCountListener {

    /**
     * @param reported which list reports its count (the support list reports 1)
     * @param unread   the number of chats or issues with unread messages
     */
    void onBadgeCountChanged(int reported, int unread);
}
