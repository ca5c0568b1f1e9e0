/*
 * Exercises the app's SupportIssueStore against the backend test setup. One test checks that
 * reading an issue clears its new-message state, that sync markers survive re-saving the issue,
 * and that the saved copy's newer update time and unread state win. The other moves two outgoing
 * messages through pending, sent, failed and deleted, and checks that a batch save is all or
 * nothing.
 */
package com.dorsarex.tappmarket.database;

import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.chat.store.StoredChatMessage;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.testing.BackendTest;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Support issues and messages as the app keeps them, through its SupportIssueStore. */
public class SupportDaoTest extends BackendTest {

    /**
     * Issue "i-1" with the update time and new-messages flag given by the caller; all other fields
     * are fixed.
     */
    private static SupportIssue issue(long updatedAt, boolean newMessages) {
        return new SupportIssue("i-1", "Top-up not received", SupportIssue.TYPE_SALE, "S-1",
                "6281234567890", "50000", 1000L, updatedAt, newMessages, "open");
    }

    /**
     * A message for issue i-1 with status "sent" and thumbnail and image paths, so these can be
     * checked after storage.
     */
    private static StoredChatMessage sent(String id, String text) {
        return new StoredChatMessage("i-1", id, 0, -1, text, 0, null, null, "text", null, "thumb", "image",
                false, 3000, 3000, "sent");
    }

    @Test
    public void issueReadStateAndSyncMarkersSurviveUpdates() {
        SupportIssueStore store = app().getSupportIssueStore();
        assertTrue(store.saveIssue(issue(2000, true)));
        // isIssueRead answers whether the issue is read already, so that marking it read is skipped.
        assertFalse(store.isIssueRead("i-1"));
        assertTrue(store.clearNewMessageFlag("i-1"));
        assertTrue(store.isIssueRead("i-1"));

        assertTrue(store.markReachedEarliestMessage("i-1"));
        assertTrue(store.updateLatestRefreshTime("i-1", 500));
        // 400 is lower than the 500 stored just before. The call still reports success, but the
        // assertion below shows 500 is kept.
        assertTrue(store.updateLatestRefreshTime("i-1", 400));
        // Re-saving with a newer update time and new messages makes the issue unread again. The
        // result is still one issue, not two.
        assertTrue(store.saveIssues(Arrays.asList(issue(4000, true))));
        assertEquals(500, store.getLatestRefreshTime("i-1"));
        assertTrue(store.hasReachedEarliestMessage("i-1"));
        assertFalse(store.isIssueRead("i-1"));
        assertEquals(4000, store.getIssues().get(0).updatedAt);
        assertEquals(1, store.getIssues().size());
    }

    @Test
    public void messagesGoFromPendingToSentOrFailed() {
        SupportIssueStore store = app().getSupportIssueStore();
        StoredChatMessage first = StoredChatMessage.newOutgoingTextMessage("i-1", 0, "hello");
        StoredChatMessage second = StoredChatMessage.newOutgoingTextMessage("i-1", 0, "anyone?");
        assertTrue(store.saveMessage(first));
        assertTrue(store.saveMessage(second));
        assertEquals(2, store.getPendingMessages().size());

        assertTrue(store.replaceMessage(first.uuid, sent("srv-1", "hello")));
        // Only the second message is still pending here, since the first was replaced by its sent
        // copy.
        store.markPendingMessagesFailed();
        assertEquals(0, store.getPendingMessages().size());
        // A sent message cannot be deleted as failed; the failed second message can be.
        assertFalse(store.deleteFailedMessage("srv-1"));
        assertTrue(store.deleteFailedMessage(second.uuid));

        List<StoredChatMessage> messages = store.getMessagesForIssue("i-1");
        assertEquals(1, messages.size());
        assertEquals("sent", messages.get(0).status);
        assertEquals("thumb", messages.get(0).thumbnailPath);
        assertEquals("image", messages.get(0).imagePath);

        // A batch with a message that cannot be stored (no body) stores none of it.
        assertFalse(store.saveMessages(Arrays.asList(sent("srv-2", "fine"), sent("srv-3", null))));
        assertEquals(1, store.getMessagesForIssue("i-1").size());
    }
}
