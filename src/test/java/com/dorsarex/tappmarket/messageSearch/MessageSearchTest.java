/*
 * Tests that open Messages from home's toolbar, choose a tab, search it and check that only the
 * matching messages show and that tapping one opens the right chat screen. Helpers build the path
 * step by step: home() gives a settled home screen, openMessages() follows its toolbar action, and
 * search() picks a tab by its title, opens search from there and types the query. The tests sign
 * in before using these helpers, because the tabs and unread counts come from the agent's data at
 * the backend.
 */
package com.dorsarex.tappmarket.messageSearch;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.chat.ChatActivity;
import com.dorsarex.tappmarket.chat.Screens;
import com.dorsarex.tappmarket.chat.SupportChatActivity;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.home.HomeScreen;
import com.dorsarex.tappmarket.ui.messaging.MessagingActivity;

import org.junit.Test;

import java.util.Arrays;

import static com.dorsarex.tappmarket.testing.ShopScreens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J37 (and J34's Messages): a signed-in user opens Messages from home's toolbar and searches a tab's messages. */
public class MessageSearchTest extends BackendTest {

    /**
     * Launches home, lets its loading finish and presses back once, so callers get the home left
     * after that press.
     */
    private static HomeActivity home() {
        HomeActivity home = HomeScreen.launch();
        idle();
        ShopScreens.pressBack(home);
        return home;
    }

    private static MessagingActivity openMessages() {
        HomeActivity home = home();
        // Tapping the toolbar's messages action must start MessagingActivity; follow builds the
        // activity the tap started.
        tap(home.findViewById(R.id.messages_action));
        return ShopScreens.follow(home, MessagingActivity.class);
    }

    /** Searches from the Messages tab with the given title, then types the query. */
    private static MessageSearchActivity search(MessagingActivity messages, String tab, String query) {
        // The tab is chosen before search is opened, so the search covers that tab's messages.
        ShopScreens.click(messages, tab);
        tap(messages.findViewById(R.id.action_search));
        MessageSearchActivity search = ShopScreens.follow(messages, MessageSearchActivity.class);
        ((EditText) search.findViewById(R.id.edittext_search_query)).setText(query);
        // Idling lets the search run for the typed query before the results are read.
        idle();
        return search;
    }

    @Test
    public void findsAChatMessage() {
        signIn("agent", "agent123");
        MessagingActivity messages = openMessages();
        assertTrue(Screens.texts(messages.findViewById(R.id.toolbar)).contains("Messages"));
        // Each tab counts its chats or support requests with unread messages.
        assertEquals(Arrays.asList("Network", "1", "Support", "1"), Screens.texts(messages.findViewById(R.id.tabs)));

        MessageSearchActivity search = search(messages, "Network", "voucher");
        View results = search.getWindow().getDecorView();
        assertTrue(Screens.shows(results, "stok voucher Telkomsel"));
        // A message from the same chat without the query word must not show, so the results are
        // filtered and not the whole chat.
        assertFalse(Screens.shows(results, "Masih ada, mau berapa?"));
        Screens.click(results, "stok voucher Telkomsel");
        // Tapping a chat result opens ChatActivity, while the support test below expects
        // SupportChatActivity.
        assertEquals(ChatActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Home's toolbar counts the unread messages that Messages has synced.
        assertEquals("3", ((TextView) home().findViewById(R.id.messages_badge)).getText().toString());
    }

    @Test
    public void findsASupportMessage() {
        signIn("agent", "agent123");
        // A query of several words must match the support message that contains them as one
        // phrase, and not the other message of that request.
        MessageSearchActivity search = search(openMessages(), "Support", "sudah kami proses");
        View results = search.getWindow().getDecorView();
        assertTrue(Screens.shows(results, "Deposit Anda sudah kami proses"));
        assertFalse(Screens.shows(results, "Deposit saya kemarin"));
        Screens.click(results, "Deposit Anda sudah kami proses");
        assertEquals(SupportChatActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
