/*
 * Chat list entry of view type 7 for a sent message. It shows a status only when the message
 * status is anything other than "pending", takes its time from createdAt, and gives the amount
 * display text or null.
 */
package com.dorsarex.tappmarket.chat.views;

import com.dorsarex.tappmarket.chat.store.StoredChatMessage;

public class OutgoingMessageItem implements ChatItem {
    private StoredChatMessage message;

    OutgoingMessageItem(StoredChatMessage message) {
        this.message = message;
    }

    @Override
    public int getViewType() {
        return 7;
    }

    @Override
    public boolean isSent() {
        return true;
    }

    @Override
    public boolean hasStatus() {
        // Exact match only: "pending" hides the status, and any other value, including
        // differently-cased text, shows it.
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

    String getAmountText() {
        // Null when the message carries no amount; otherwise the amount's display form.
        return message.getAmount() == null ? null : message.getAmount().formatDisplay();
    }

    public StoredChatMessage getMessage() {
        return message;
    }
}
