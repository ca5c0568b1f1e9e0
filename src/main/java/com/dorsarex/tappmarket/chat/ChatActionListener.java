/*
 * Adapts ChatAdapter's message-action callback to ChatActivity: each onMessageAction call passes
 * the item code and the message unchanged to the activity's handleMessageAction, so the adapter
 * needs no knowledge of the activity type.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.chat.store.StoredChatMessage;
import com.dorsarex.tappmarket.chat.views.ChatAdapter;

final class ChatActionListener implements ChatAdapter.ChatMessageActionListener {
    private final ChatActivity activity;

    private ChatActionListener(ChatActivity activity) {
        this.activity = activity;
    }

    public static ChatAdapter.ChatMessageActionListener create(ChatActivity activity) {
        return new ChatActionListener(activity);
    }

    @Override
    public void onMessageAction(int item, StoredChatMessage message) {
        activity.handleMessageAction(item, message);
    }
}
