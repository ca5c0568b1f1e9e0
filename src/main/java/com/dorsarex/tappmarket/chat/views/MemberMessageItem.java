/*
 * Chat list entry of view type 12 for a message tied to a chat member, shown as received, with a
 * status and a timestamp. The time comes from the stored message's createdAt, the name from the
 * member, and the amount from the message when one is present.
 */
package com.dorsarex.tappmarket.chat.views;

import com.dorsarex.tappmarket.chat.models.ChatMember;
import com.dorsarex.tappmarket.chat.store.StoredChatMessage;

public class MemberMessageItem implements ChatItem {
    private StoredChatMessage message;
    private ChatMember member;

    MemberMessageItem(StoredChatMessage message, ChatMember member) {
        this.message = message;
        this.member = member;
    }

    @Override public int getViewType() {
        return 12;
    }

    @Override public boolean isSent() {
        return false;
    }

    @Override public boolean hasStatus() {
        return true;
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
        // Yields null when the message has no amount, so callers must handle a missing amount
        // line; otherwise it returns the amount's display form.
        return message.getAmount() == null ? null : message.getAmount().formatDisplay();
    }
}
