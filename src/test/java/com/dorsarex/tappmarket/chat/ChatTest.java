package com.dorsarex.tappmarket.chat;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ViewAnimator;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.chat.models.ChatMessage;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.ui.messaging.MessagingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatTest extends BackendTest {

    private Activity openChat(String chatId) {
        return Robolectric.buildActivity(ChatActivity.class,
                ChatActivity.newIntent(RuntimeEnvironment.getApplication(), chatId)).setup().get();
    }

    /** Runs the service task that the screen started, as the system would. */
    private void runStartedService() {
        Intent task = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("no service started", task);
        assertEquals(ChatService.class.getName(), task.getComponent().getClassName());
        Robolectric.buildService(ChatService.class, task).create().startCommand(0, 1);
        idle();
    }

    @Test
    public void messageToMemberIsStoredAndListed() throws Exception {
        signIn("agent", "agent123");
        Activity chat = openChat("chat-1");
        assertTrue(Screens.shows(chat.getWindow().getDecorView(), "Masih ada, mau berapa?"));

        ((EditText) chat.findViewById(R.id.chat_edit_text)).setText("Kirim 10 voucher ya");
        chat.findViewById(R.id.chat_toolbar_send_message).performClick();
        runStartedService();

        List<ChatMessage> stored = app().getTappMarketService()
                .loadChatMessagesBefore("chat-1", 1, null).execute().body();
        assertEquals("Kirim 10 voucher ya", stored.get(0).messageText);
        assertTrue(stored.get(0).isFromUser);
        Activity again = openChat("chat-1");
        assertTrue(Screens.shows(again.getWindow().getDecorView(), "Kirim 10 voucher ya"));
    }

    @Test
    public void blankMessageIsNotSent() {
        signIn("agent", "agent123");
        Activity chat = openChat("chat-1");
        ((EditText) chat.findViewById(R.id.chat_edit_text)).setText("   ");
        ViewAnimator sendOrMoney = (ViewAnimator) chat.findViewById(R.id.view_animator);
        assertFalse(sendOrMoney.getCurrentView() == chat.findViewById(R.id.chat_toolbar_send_message));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void chatListShowsTheMembersChats() {
        signIn("agent", "agent123");
        MessagingActivity messages = Robolectric.buildActivity(MessagingActivity.class).setup().get();
        idle();
        assertTrue(Screens.shows(messages.getWindow().getDecorView(), "Sari Wulandari"));
    }
}
