package com.dorsarex.tappmarket.chat.store;

import com.dorsarex.tappmarket.chat.models.ChatMember;

import java.util.List;

/**
 * A chat thread with its members and latest message; fields are public and mutable, so equality
 * and hash change whenever they are edited.
 */
public class ChatThread {

    public List<ChatMember> members;
    public StoredChatMessage lastMessage;
    public String key;
    public int unreadCount;
    public long lastUpdated;
    public long lastMessageTime;
    public boolean archived;
    public long joinedAt;

    public ChatThread(String key, int unreadCount, long lastUpdated,
                      long lastMessageTime, boolean archived, long joinedAt) {
        this.key = key;
        this.unreadCount = unreadCount;
        this.lastUpdated = lastUpdated;
        this.lastMessageTime = lastMessageTime;
        this.archived = archived;
        this.joinedAt = joinedAt;
    }

    /**
     * Every field takes part, so two snapshots of the same key with different unread counts are
     * unequal; compare keys directly to match threads by identity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatThread that = (ChatThread) o;

        if (unreadCount != that.unreadCount) return false;
        if (lastUpdated != that.lastUpdated) return false;
        if (lastMessageTime != that.lastMessageTime) return false;
        if (archived != that.archived) return false;
        if (joinedAt != that.joinedAt) return false;
        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        if (members != null ? !members.equals(that.members) : that.members != null) return false;
        return lastMessage != null ? lastMessage.equals(that.lastMessage) : that.lastMessage == null;
    }

    /**
     * Built from the same fields as equals so equal threads hash alike; a thread mutated while
     * held in a hash set or map key will not be found again.
     */
    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (members != null ? members.hashCode() : 0);
        result = 31 * result + (lastMessage != null ? lastMessage.hashCode() : 0);
        result = 31 * result + unreadCount;
        result = 31 * result + (int) (lastUpdated ^ (lastUpdated >>> 32));
        result = 31 * result + (int) (lastMessageTime ^ (lastMessageTime >>> 32));
        result = 31 * result + (archived ? 1 : 0);
        result = 31 * result + (int) (joinedAt ^ (joinedAt >>> 32));
        return result;
    }
}
