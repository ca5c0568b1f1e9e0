package com.dorsarex.tappmarket.chat.views;

import com.dorsarex.tappmarket.chat.store.ChatMessage2;

/**
 * Row for an unsent message with view type 0; selectable, delivered once status is no longer
 * "pending".
 */
public class PendingMessageItem implements ChatItem {
    private ChatMessage2 message;

    PendingMessageItem(ChatMessage2 message) {
        this.message = message;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public boolean isSent() {
        return true;
    }

    @Override
    public boolean hasStatus() {
        // A null status throws here rather than reading as pending.
        return !message.status.equals("pending");
    }

    @Override
    public boolean showsTimestamp() {
        return true;
    }

    @Override
    public long getTimestamp() {
        return message.createdAt;
    }

    public ChatMessage2 getMessage() {
        return message;
    }
}
