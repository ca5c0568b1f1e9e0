/*
 * Exercises the help screen, support requests and the support chat under Robolectric with the test
 * backend. Help is opened the way the home screen's support action opens it, and a request screen
 * is opened from help's floating button. Each step reads the intent the previous screen started
 * and builds the next activity from it. The chat's outgoing message is checked by polling the
 * service, because the sender uploads on its own thread.
 */
package com.dorsarex.tappmarket.ui.support;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.chat.Screens;
import com.dorsarex.tappmarket.chat.SupportChatActivity;
import com.dorsarex.tappmarket.chat.models.SupportMessage;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SupportTest extends BackendTest {

    /** Opens Help as the home screen's support action does. */
    private SupportActivity openHelp() {
        // user_action 3 makes HomeActivity start the help screen; the test reads that intent and
        // builds the screen from it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("user_action", 3)).setup().get();
        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(SupportActivity.class.getName(), help.getComponent().getClassName());
        SupportActivity activity = Robolectric.buildActivity(SupportActivity.class, help).setup().get();
        idle();
        return activity;
    }

    private SupportRequestActivity openRequest() {
        SupportActivity help = openHelp();
        // The floating action button must start the request screen.
        tap(help.findViewById(R.id.fab));
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(SupportRequestActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SupportRequestActivity.class, next).setup().get();
    }

    @Test
    public void supportRequestGetsAReplyAndTheChatGoesOn() throws Exception {
        signIn("agent", "agent123");
        SupportRequestActivity request = openRequest();
        ((Spinner) request.findViewById(R.id.issue_type_spinner)).setSelection(1);
        ((EditText) request.findViewById(R.id.message_text_view)).setText("Aplikasi keluar sendiri");
        // Sending calls onOptionsItemSelected with a RoboMenuItem directly instead of going
        // through the toolbar menu, after type 1 and a message were set.
        request.onOptionsItemSelected(new RoboMenuItem(R.id.sendItem));
        Intent chat = shadowOf(request).getNextStartedActivity();
        assertEquals(SupportChatActivity.class.getName(), chat.getComponent().getClassName());

        SupportChatActivity conversation = Robolectric.buildActivity(SupportChatActivity.class, chat).setup().get();
        idle();
        View screen = conversation.getWindow().getDecorView();
        // The new chat must show both the request's message and the support greeting.
        assertTrue(Screens.shows(screen, "Aplikasi keluar sendiri"));
        assertTrue(Screens.shows(screen, "Our support team will answer here."));

        ((EditText) conversation.findViewById(R.id.chat_edit_text)).setText("Terjadi setelah update");
        tap(conversation.findViewById(R.id.chat_toolbar_send_message));
        Screens.runChatTask();
        // Takes the first issue the service lists and reads from it the first message listed.
        String issueId = app().getTappMarketService().loadSupportIssuesBefore(1, null).execute().body().get(0).id;
        SupportMessage latest = null;
        // Polls up to 50 times, 100 ms apart (about five seconds in all), until the first listed
        // message comes from the user; before the upload lands, that message can still be the
        // support reply.
        for (int i = 0; i < 50 && (latest == null || !latest.fromUser); i++) {
            Thread.sleep(100); // the upload runs on the chat sender's own thread
            latest = app().getTappMarketService().loadSupportMessagesBefore(issueId, 1, null).execute().body().get(0);
        }
        assertEquals("Terjadi setelah update", latest.message);
    }

    @Test
    public void pictureFromTheGalleryShowsInTheSupportChat() throws Exception {
        signIn("agent", "agent123");
        Screens.sendPictureFromGallery(Screens.openSupportChat("Saldo belum masuk"));
    }

    @Test
    public void helpChannelsOpenTheirApps() {
        SupportActivity help = openHelp();
        View screen = help.getWindow().getDecorView();
        // Tapping the e-mail text must start ACTION_SENDTO with a mailto URI, and tapping the web
        // text must start a view of the help page over https.
        Screens.click(screen, "support@market.example");
        Intent email = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:support@market.example", email.getDataString());
        Screens.click(screen, "market.example/help");
        assertEquals("https://market.example/help", shadowOf(help).getNextStartedActivity().getDataString());
    }

    @Test
    public void requestNeedsATypeAndAMessage() {
        signIn("agent", "agent123");
        SupportRequestActivity request = openRequest();
        idle();
        // The send item is read from the toolbar menu after idle(), so the menu has been built.
        MenuItem send = ((Toolbar) request.findViewById(R.id.toolbar)).getMenu().findItem(R.id.sendItem);
        Spinner type = (Spinner) request.findViewById(R.id.issue_type_spinner);
        EditText message = (EditText) request.findViewById(R.id.message_text_view);
        message.setText("Ada ide baru");
        // With a message but no type chosen, send stays disabled.
        assertFalse(send.isEnabled());
        type.setSelection(2);
        idle();
        // The same message is set again after the type changes, and send is checked only after
        // that. Clearing the message must disable it again.
        message.setText("Ada ide baru");
        assertTrue(send.isEnabled());
        message.setText("");
        assertFalse(send.isEnabled());
    }
}
