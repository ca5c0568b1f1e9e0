/*
 * Exercises the app's ChatStore against the backend test setup. It stores a chat thread with
 * members and a money-request last message, and reads it back by member id. Sync markers set on a
 * chat must survive re-saving the chat, while its unread count is overwritten. A second test moves
 * an outgoing message from pending to failed, back to pending by retry, and then replaces it with
 * its delivered copy.
 */
package com.dorsarex.tappmarket.database;

import com.dorsarex.tappmarket.chat.models.ChatMember;
import com.dorsarex.tappmarket.chat.store.StoredChatMessage;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.ChatThread;
import com.dorsarex.tappmarket.testing.BackendTest;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Chats and chat messages as the app keeps them, through its ChatStore. */
public class ChatDaoTest extends BackendTest {

    /**
     * Builds thread "c-1" whose unread count varies per call. It has two members, and its last
     * message is a 25000 IDR money request carrying thumbnail and image paths.
     */
    private static ChatThread chat(int unread) {
        ChatThread chat = new ChatThread("c-1", unread, 2000, 1500, false, 0);
        chat.members = Arrays.asList(new ChatMember(1001, "Budi Santoso", null),
                new ChatMember(1003, "Sari Wulandari", "p-3"));
        chat.lastMessage = new StoredChatMessage("c-1", "m-1", 1, 1500, "Please send", 25000, "requested",
                "IDR", "money-request", null, "thumb", "image", false, 1500, 1600, "sent");
        return chat;
    }

    @Test
    public void chatKeepsMembersLastMessageAndMarkers() {
        ChatStore store = app().getChatStore();
        assertTrue(store.saveChat(chat(2)));

        // 1003 is the second member's id, so lookup must search every member, not only the first.
        ChatThread found = store.findChatByMemberId(1003);
        assertEquals("c-1", found.key);
        assertEquals(2, found.unreadCount);
        assertEquals(2, found.members.size());
        StoredChatMessage last = found.lastMessage;
        assertEquals(25000, last.getAmount().getAmount());
        assertEquals("IDR", last.getAmount().getCurrency().getCurrencyCode());
        assertEquals("thumb", last.thumbnailPath);
        assertEquals("image", last.imagePath);
        assertFalse(last.own);

        store.markReachedEarliestMessage("c-1");
        store.setLatestSyncedAt("c-1", 700);
        // Saving chat(0) over the stored chat replaces its unread count with 0, but must keep the
        // earliest-message flag and the synced time 700 set just before.
        assertTrue(store.saveChats(Arrays.asList(chat(0))));
        assertTrue(store.hasReachedEarliestMessage("c-1"));
        assertEquals(700, store.getLatestSyncedAt("c-1"));
        assertEquals(0, store.findChatByKey("c-1").unreadCount);
    }

    @Test
    public void pendingMessagesFailRetryAndGetReplaced() {
        ChatStore store = app().getChatStore();
        StoredChatMessage pending = StoredChatMessage.newOutgoingTextMessage("c-1", 1, "hi");
        assertTrue(store.saveMessage(pending));
        // Retry applies only to failed messages, so a message that is still pending gives false.
        assertFalse(store.retryFailedMessage(pending.uuid));

        store.markPendingMessagesFailed();
        assertEquals(0, store.getPendingMessages("c-1").size());
        // After retry the message counts as pending again, and it is found through the same local
        // uuid.
        assertTrue(store.retryFailedMessage(pending.uuid));
        assertEquals(1, store.getPendingMessages("c-1").size());

        StoredChatMessage delivered = new StoredChatMessage("c-1", "srv-1", 1, 1, "hi", 0, null, null, "text",
                null, null, null, true, 2000, 2000, "sent");
        // Replacing by the local uuid leaves a single message, under the server id srv-1. Being
        // sent, it cannot be deleted as failed.
        assertTrue(store.replaceMessage(pending.uuid, delivered));
        assertEquals("srv-1", store.getChatMessages("c-1").get(0).uuid);
        assertEquals(1, store.getChatMessages("c-1").size());
        assertFalse(store.deleteFailedMessage("srv-1"));
    }
}
