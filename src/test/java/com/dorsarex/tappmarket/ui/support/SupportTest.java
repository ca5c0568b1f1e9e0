package com.dorsarex.tappmarket.ui.support;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.chat.Screens;
import com.dorsarex.tappmarket.chat.SupportChatActivity;
import com.dorsarex.tappmarket.testing.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SupportTest extends BackendTest {

    @Test
    public void supportRequestGetsAReply() {
        signIn("agent", "agent123");
        SupportActivity help = Robolectric.buildActivity(SupportActivity.class).setup().get();
        help.findViewById(R.id.fab).performClick();
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(SupportRequestActivity.class.getName(), next.getComponent().getClassName());

        SupportRequestActivity request = Robolectric.buildActivity(SupportRequestActivity.class, next).setup().get();
        ((Spinner) request.findViewById(R.id.issue_type_spinner)).setSelection(1);
        ((EditText) request.findViewById(R.id.message_text_view)).setText("Aplikasi keluar sendiri");
        request.onOptionsItemSelected(new RoboMenuItem(R.id.sendItem));
        Intent chat = shadowOf(request).getNextStartedActivity();
        assertEquals(SupportChatActivity.class.getName(), chat.getComponent().getClassName());

        SupportChatActivity conversation = Robolectric.buildActivity(SupportChatActivity.class, chat).setup().get();
        idle();
        View screen = conversation.getWindow().getDecorView();
        assertTrue(Screens.shows(screen, "Aplikasi keluar sendiri"));
        assertTrue(Screens.shows(screen, "Our support team will answer here."));
    }

    @Test
    public void helpChannelsOpenTheirApps() {
        SupportActivity help = Robolectric.buildActivity(SupportActivity.class).setup().get();
        idle();
        View screen = help.getWindow().getDecorView();
        Screens.click(screen, "support@market.example");
        Intent email = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:support@market.example", email.getDataString());
        Screens.click(screen, "market.example/help");
        assertEquals("https://market.example/help", shadowOf(help).getNextStartedActivity().getDataString());
    }
}
