/*
 * Mutable holder for one chat conversation. The constructor fills only the id, the unread count
 * and the timestamps, so members and latestMessage stay null until their setters run.
 */
package com.dorsarex.tappmarket.chat.models;

import java.util.List;

public class Chat {
    public String chatId;
    public List<ChatMember> members;
    public ChatMessage latestMessage;
    public int unreadCount;
    public long modifiedAt;
    public long createdAt;

    public Chat(String chatId, int unreadCount, long modifiedAt, long createdAt) {
        this.chatId = chatId;
        this.unreadCount = unreadCount;
        this.modifiedAt = modifiedAt;
        this.createdAt = createdAt;
    }

    public void setLatestMessage(ChatMessage latestMessage) {
        this.latestMessage = latestMessage;
    }

    public void setMembers(List<ChatMember> members) {
        this.members = members;
    }
}
