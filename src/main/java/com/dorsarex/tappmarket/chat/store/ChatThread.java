/*
 * Holds one chat thread's state as public mutable fields, with value equality over all of them.
 */
package com.dorsarex.tappmarket.chat.store;

import com.dorsarex.tappmarket.chat.models.ChatMember;

import java.util.List;

public class ChatThread {

    public List<ChatMember> members;
    public StoredChatMessage lastMessage;
    public String key;
    public int unreadCount;
    public long modifiedAt;
    public long createdAt;
    public boolean reachedEarliestMessage;
    public long latestSyncedAt;

    /**
     * Sets only the six scalar fields; members and lastMessage start as null and must be assigned
     * afterwards, and equals and hashCode treat a null there as an ordinary value.
     */
    public ChatThread(String key, int unreadCount, long modifiedAt,
                      long createdAt, boolean reachedEarliestMessage, long latestSyncedAt) {
        this.key = key;
        this.unreadCount = unreadCount;
        this.modifiedAt = modifiedAt;
        this.createdAt = createdAt;
        this.reachedEarliestMessage = reachedEarliestMessage;
        this.latestSyncedAt = latestSyncedAt;
    }

    /**
     * Compares all eight fields, with key, members and lastMessage null-tolerant, so two threads
     * whose members are both null are equal when everything else matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatThread that = (ChatThread) o;

        if (unreadCount != that.unreadCount) return false;
        if (modifiedAt != that.modifiedAt) return false;
        if (createdAt != that.createdAt) return false;
        if (reachedEarliestMessage != that.reachedEarliestMessage) return false;
        if (latestSyncedAt != that.latestSyncedAt) return false;
        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        if (members != null ? !members.equals(that.members) : that.members != null) return false;
        return lastMessage != null ? lastMessage.equals(that.lastMessage) : that.lastMessage == null;
    }

    /**
     * Combines the same eight fields as equals in a multiply-by-31 chain, so equal threads hash
     * alike; because every field is mutable, a thread must not be changed while it sits in a
     * hash-based collection.
     */
    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (members != null ? members.hashCode() : 0);
        result = 31 * result + (lastMessage != null ? lastMessage.hashCode() : 0);
        result = 31 * result + unreadCount;
        // Folds a long into an int by XOR of its high and low halves: 0x100000002 gives
        // 0x100000002 ^ 0x1 = 0x100000003, which casts to 3.
        result = 31 * result + (int) (modifiedAt ^ (modifiedAt >>> 32));
        result = 31 * result + (int) (createdAt ^ (createdAt >>> 32));
        result = 31 * result + (reachedEarliestMessage ? 1 : 0);
        result = 31 * result + (int) (latestSyncedAt ^ (latestSyncedAt >>> 32));
        return result;
    }
}
