/*
 * Chat list entry of view type 1 that wraps a stored message as received, always with a status and
 * a timestamp. Its time is the message's createdAt, and the raw message is exposed for binding.
 */
package com.dorsarex.tappmarket.chat.views;

import com.dorsarex.tappmarket.chat.store.StoredChatMessage;

public class MessageInfoItem implements ChatItem {
    private StoredChatMessage message;

    MessageInfoItem(StoredChatMessage message) {
        this.message = message;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public boolean isSent() {
        return false;
    }

    @Override
    public boolean hasStatus() {
        return true;
    }

    @Override
    public boolean showsTimestamp() {
        return true;
    }

    @Override
    public long getTimestamp() {
        // Comes directly from the stored message, so list ordering and date headers depend on
        // createdAt.
        return message.createdAt;
    }

    public StoredChatMessage getMessage() {
        return message;
    }
}
