/*
 * Bridges ChatAdapter's message-action callback to SupportChatActivity: onMessageAction forwards
 * the position and its StoredChatMessage unchanged to handleMessageAction on the activity given at
 * create. It keeps no state beyond that activity.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.chat.store.StoredChatMessage;
import com.dorsarex.tappmarket.chat.views.ChatAdapter;

final class SupportChatItemListener implements ChatAdapter.ChatMessageActionListener {
    private final SupportChatActivity activity;

    private SupportChatItemListener(SupportChatActivity activity) {
        this.activity = activity;
    }

    public static ChatAdapter.ChatMessageActionListener create(SupportChatActivity activity) {
        return new SupportChatItemListener(activity);
    }

    @Override
    public void onMessageAction(int position, StoredChatMessage message) {
        activity.handleMessageAction(position, message);
    }
}
