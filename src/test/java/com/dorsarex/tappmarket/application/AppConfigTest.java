/*
 * Each test first puts a support issue and a chat into the local stores, as if left there by an
 * earlier account. It then signs in or out and checks the token store, the stored user, the user
 * observable and those stores. The subscriptions collect every announced user into a list, so a
 * test can check both the last one and how many came.
 */
package com.dorsarex.tappmarket.application;

import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.chat.store.ChatThread;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.testing.BackendTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The account service: what a sign-in and a sign-out leave behind. */
public class AppConfigTest extends BackendTest {

    /**
     * One issue and one chat are enough for the later isEmpty checks to show that sign-in or
     * sign-out cleared the stores.
     */
    private static void storePreviousAccountData() {
        app().getSupportIssueStore().saveIssue(new SupportIssue("i-9", "Old issue", SupportIssue.TYPE_OTHER,
                null, null, null, 1L, 2L, true, "open"));
        app().getChatStore().saveChat(new ChatThread("c-9", 1, 2, 1, false, 0));
    }

    @Test
    public void signInSavesTheSessionAndUserAndDropsTheLastAccountsData() {
        List<User> announced = new ArrayList<>();
        // Subscribed before sign-in, so the announcement of the newly signed-in user is caught.
        app().getUserRepository().getUserObservable().subscribe(announced::add);
        storePreviousAccountData();

        User user = signIn("agent", "agent123");

        assertNotNull(app().getTokenStore().getToken());
        // As a restarted app finds it: read back from the preferences.
        User stored = new PreferenceUserStore(app().getContext()).getUser();
        assertEquals(1001, stored.userId);
        assertEquals(user.dateOfBirth, stored.dateOfBirth);
        // Also checked for null, so the equality above cannot pass with both values null.
        assertNotNull(stored.dateOfBirth);
        assertEquals(user, announced.get(announced.size() - 1));
        // toBlocking().single() waits for the balance observable to emit exactly one value, here
        // the seeded 1500000.
        assertEquals(1500000, app().getUserRepository().getBalance().toBlocking().single().balance);
        assertTrue(app().getSupportIssueStore().getIssues().isEmpty());
        assertTrue(app().getChatStore().getChats().isEmpty());
    }

    @Test
    public void signOutForgetsTheSessionUserAndStores() {
        signIn("agent", "agent123");
        List<User> announced = new ArrayList<>();
        // Subscribed after sign-in. The single null expected below means this subscription gets
        // the sign-out and not the user signed in before it.
        app().getUserRepository().getUserObservable().subscribe(announced::add);
        storePreviousAccountData();

        app().getAppConfig().signOut();

        assertNull(app().getTokenStore().getToken());
        assertNull(app().getAppConfig().getCurrentUser());
        assertNull(new PreferenceUserStore(app().getContext()).getUser());
        assertEquals(1, announced.size());
        assertNull(announced.get(0));
        assertTrue(app().getSupportIssueStore().getIssues().isEmpty());
        assertTrue(app().getChatStore().getChats().isEmpty());
        try {
            app().getTappMarketService().loadUser().toBlocking().single();
            // fail() throws an AssertionError, which the catch below does not take, so a load that
            // succeeds fails the test.
            fail("signed out, yet the user loaded");
        } catch (ApiException e) {
            // An ApiException that is not an unauthorized one fails the test here.
            assertTrue(e.isUnauthorized());
        }
    }
}
