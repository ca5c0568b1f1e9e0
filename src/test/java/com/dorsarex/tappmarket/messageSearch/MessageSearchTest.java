package com.dorsarex.tappmarket.messageSearch;

import android.content.Intent;
import android.widget.EditText;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.chat.Screens;
import com.dorsarex.tappmarket.testing.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertTrue;

public class MessageSearchTest extends BackendTest {

    @Test
    public void findsAChatMessage() {
        signIn("agent", "agent123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageSearchActivity.class)
                .putExtra(MessageSearchActivity.companion.getExtraKey(), 0);
        MessageSearchActivity search = Robolectric.buildActivity(MessageSearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.edittext_search_query)).setText("voucher");
        idle();
        assertTrue(Screens.shows(search.getWindow().getDecorView(), "stok voucher Telkomsel"));
    }
}
