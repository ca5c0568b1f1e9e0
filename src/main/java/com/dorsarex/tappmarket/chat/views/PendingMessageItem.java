/*
 * Chat list entry of view type 0 for a sent message that has not reached another status yet. While
 * its status is exactly "pending" it shows no status indicator. Its time is createdAt, and it
 * exposes the wrapped message for binding.
 */
package com.dorsarex.tappmarket.chat.views;

import com.dorsarex.tappmarket.chat.store.StoredChatMessage;

public class PendingMessageItem implements ChatItem {
    private StoredChatMessage message;

    PendingMessageItem(StoredChatMessage message) {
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
        // The status shows as soon as the value changes from "pending" to anything else.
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

    public StoredChatMessage getMessage() {
        return message;
    }
}
