/*
 * Feeds push messages to GcmPushListenerService the way it receives them, with the JSON payload in
 * the intent's data extra, and reads back what the notification manager shows. Each known type
 * maps to a screen: announcements open their detail, new messages open their chat and support
 * messages open the support chat. Unknown or malformed payloads show nothing. opens turns a
 * notification back into the intent it will start. The last test follows an instance id refresh
 * through GcmRegistrationService until the sent flag is stored.
 */
package com.dorsarex.tappmarket.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dorsarex.tappmarket.chat.ChatActivity;
import com.dorsarex.tappmarket.chat.SupportChatActivity;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.ui.notifications.NotificationDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends BackendTest {

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Delivers a push as the messaging service receives it and returns the notification shown. */
    private Notification push(String data) {
        Intent message = new Intent().putExtra("data", data);
        // The service is created and started with flags 0 and start id 1, as for one delivery of
        // the message.
        Robolectric.buildService(GcmPushListenerService.class, message).create().startCommand(0, 1);
        idle();
        List<Notification> shown = shadowOf(manager()).getAllNotifications();
        // Exactly one notification must appear, so a push that shows none or several fails here.
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    private static Intent opens(Notification notification) {
        // The saved intent is the one the notification's PendingIntent starts when it is tapped.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void announcementPushOpensItsDetail() {
        signIn("agent", "agent123");
        Notification notification = push("{\"type\": \"regional\", \"id\": \"n-2\", "
                + "\"notification-title\": \"Asuransi baru\", \"notification-text\": \"Kini tersedia asuransi\"}");
        assertEquals("Asuransi baru", shadowOf(notification).getContentTitle().toString());
        Intent detail = opens(notification);
        assertEquals(NotificationDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The announcement id travels as the notification_id extra, which the detail screen uses
        // to load the announcement.
        assertEquals("n-2", detail.getStringExtra("notification_id"));
    }

    @Test
    public void chatMessagePushOpensTheChat() {
        signIn("agent", "agent123");
        Notification notification = push("{\"type\": \"new-message\", \"chat-id\": \"chat-1\", "
                + "\"notification-title\": \"Sari Wulandari\", \"notification-text\": \"Halo\"}");
        Intent chat = opens(notification);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("chat-1", chat.getStringExtra("chat_id"));
    }

    /** Messages in two chats show two notifications, and the older one still opens its own chat. */
    @Test
    public void olderChatNotificationOpensItsOwnChat() {
        signIn("agent", "agent123");
        // Each push is titled with its chat id, so every notification can be matched against the
        // chat_id its intent carries.
        for (String chatId : new String[] {"chat-1", "chat-2"}) {
            Intent message = new Intent().putExtra("data", "{\"type\": \"new-message\", \"chat-id\": \"" + chatId
                    + "\", \"notification-title\": \"" + chatId + "\", \"notification-text\": \"Halo\"}");
            Robolectric.buildService(GcmPushListenerService.class, message).create().startCommand(0, 1);
            idle();
        }
        List<Notification> shown = shadowOf(manager()).getAllNotifications();
        assertEquals(2, shown.size());
        for (Notification notification : shown) {
            // Both notifications must keep their own intent. If the second push's intent replaced
            // the first one's, the chat-1 notification would carry chat-2 and fail here.
            assertEquals(shadowOf(notification).getContentTitle().toString(), opens(notification).getStringExtra("chat_id"));
        }
    }

    @Test
    public void supportReplyPushOpensTheRequest() {
        signIn("agent", "agent123");
        Notification notification = push("{\"type\": \"support-message\", \"issue-id\": \"issue-1\"}");
        Intent request = opens(notification);
        assertEquals(SupportChatActivity.class.getName(), request.getComponent().getClassName());
    }

    @Test
    public void pushWithoutKnownDataShowsNothing() {
        signIn("agent", "agent123");
        // An empty payload, an unknown type and invalid JSON each reach the service. A single idle
        // after all three runs any queued work before the count.
        for (String data : new String[]{"", "{\"type\": \"something-new\"}", "not json"}) {
            Robolectric.buildService(GcmPushListenerService.class, new Intent().putExtra("data", data))
                    .create().startCommand(0, 1);
        }
        idle();
        assertEquals(0, shadowOf(manager()).getAllNotifications().size());
    }

    @Test
    public void refreshedInstanceIdIsRegistered() {
        signIn("agent", "agent123");
        Robolectric.buildService(GcmInstanceIDListenerService.class).create().get().onTokenRefresh();
        Intent registration = null;
        // Drains every started service and keeps the last one, which must be the registration
        // service.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            registration = intent;
        }
        assertEquals(GcmRegistrationService.class.getName(), registration.getComponent().getClassName());
        // onHandleIntent is called directly so that the registration finishes before the
        // preference is read.
        Robolectric.buildService(GcmRegistrationService.class, registration).create().get().onHandleIntent(registration);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("prefGcmRegistration", Context.MODE_PRIVATE)
                .getBoolean("sentTokenToServer", false));
    }
}
