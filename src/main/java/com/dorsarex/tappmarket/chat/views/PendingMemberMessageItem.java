/*
 * Chat list entry of view type 11 for a sent message tied to a chat member. It has a status only
 * once the message status is no longer "pending", and it provides the member name, the createdAt
 * time and an optional amount text.
 */
package com.dorsarex.tappmarket.chat.views;

import com.dorsarex.tappmarket.chat.models.ChatMember;
import com.dorsarex.tappmarket.chat.store.StoredChatMessage;

class PendingMemberMessageItem implements ChatItem {
    private StoredChatMessage message;
    private ChatMember member;

    PendingMemberMessageItem(StoredChatMessage message, ChatMember member) {
        this.message = message;
        this.member = member;
    }

    @Override public int getViewType() {
        return 11;
    }

    @Override public boolean isSent() {
        return true;
    }

    @Override public boolean hasStatus() {
        // An exact "pending" status suppresses the status indicator, and every other value enables
        // it.
        return !message.status.equals("pending");
    }

    @Override public boolean showsTimestamp() {
        return true;
    }

    @Override public long getTimestamp() {
        return message.createdAt;
    }

    public String getMemberName() {
        return member.name;
    }

    public String getAmountText() {
        // Null means the message carries no amount to display.
        return message.getAmount() == null ? null : message.getAmount().formatDisplay();
    }
}
