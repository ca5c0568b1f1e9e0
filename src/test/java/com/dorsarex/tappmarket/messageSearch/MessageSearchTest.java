package com.dorsarex.tappmarket.messageSearch;

import android.content.Intent;
import android.widget.EditText;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.chat.Screens;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.ui.messaging.MessagingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MessageSearchTest extends BackendTest {

    /** Searches after Messages has synced the chats and support requests, as search starts from there. */
    private static MessageSearchActivity search(int mode, String query) {
        Robolectric.buildActivity(MessagingActivity.class).setup();
        idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageSearchActivity.class)
                .putExtra(MessageSearchActivity.companion.getExtraKey(), mode);
        MessageSearchActivity search = Robolectric.buildActivity(MessageSearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.edittext_search_query)).setText(query);
        idle();
        return search;
    }

    @Test
    public void findsAChatMessage() {
        signIn("agent", "agent123");
        MessageSearchActivity search = search(0, "voucher");
        assertTrue(Screens.shows(search.getWindow().getDecorView(), "stok voucher Telkomsel"));
        assertFalse(Screens.shows(search.getWindow().getDecorView(), "Masih ada, mau berapa?"));
    }

    @Test
    public void findsASupportMessage() {
        signIn("agent", "agent123");
        MessageSearchActivity search = search(1, "sudah kami proses");
        assertTrue(Screens.shows(search.getWindow().getDecorView(), "Deposit Anda sudah kami proses"));
        assertFalse(Screens.shows(search.getWindow().getDecorView(), "Deposit saya kemarin"));
    }
}
