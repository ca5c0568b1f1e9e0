/*
 * Exercises the chat screens through the shared Screens and ShopScreens helpers. It covers sending
 * text, sending a picture to another member and sharing it, refusing blank text, rejecting a money
 * request, a send that fails, and a permission request with no answer. Sent messages go through a
 * chat task and an upload on another thread, so tests poll the backend or the local chat store
 * with short sleeps before asserting. Signing in as the other member shows the same chat from her
 * side. A test that clears the RxJava IO hook puts the immediate scheduler back afterwards.
 */
package com.dorsarex.tappmarket.chat;

import static com.dorsarex.tappmarket.testing.Taps.longPress;
import static com.dorsarex.tappmarket.testing.Taps.tap;
import static com.dorsarex.tappmarket.testing.Taps.tapItem;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ViewAnimator;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.chat.models.ChatMessage;
import com.dorsarex.tappmarket.chat.store.StoredChatMessage;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.views.ImageViewerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatTest extends BackendTest {

    /**
     * Id of the chat between the signed-in agent and the other member, used for lookups on the
     * backend and in the local store.
     */
    private static final String CHAT_WITH_SARI = "5b1c9a0e-3f7d-4c2a-9e61-0d4a7b2c8e13";

    /** The chat's latest message on the backend once it reads as expected; the upload runs on its own thread. */
    private ChatMessage latestStoredMessage(String text) throws Exception {
        ChatMessage latest = null;
        // At most 50 tries 100 ms apart, about five seconds, stopping once the newest message has
        // the expected text.
        for (int i = 0; i < 50 && (latest == null || !text.equals(latest.messageText)); i++) {
            Thread.sleep(100);
            // Asks the backend for the single newest message of the chat.
            latest = app().getTappMarketService().loadChatMessagesBefore(CHAT_WITH_SARI, 1, null).execute().body().get(0);
        }
        assertEquals(text, latest.messageText);
        // Lets the main looper handle what the upload posted back before the screen is checked.
        idle();
        return latest;
    }

    @Test
    public void messageToMemberIsStoredAndListed() throws Exception {
        signIn("agent", "agent123");
        Activity chat = Screens.openChatWith("Sari Wulandari");
        assertTrue(Screens.shows(chat.getWindow().getDecorView(), "Masih ada, mau berapa?"));

        ((EditText) chat.findViewById(R.id.chat_edit_text)).setText("Kirim 10 voucher ya");
        tap(chat.findViewById(R.id.chat_toolbar_send_message));
        // Runs the queued chat task that sends the message.
        Screens.runChatTask();

        ChatMessage stored = latestStoredMessage("Kirim 10 voucher ya");
        // isFromUser marks the message as sent by the signed-in member.
        assertTrue(stored.isFromUser);
        assertTrue(Screens.shows(chat.getWindow().getDecorView(), "Kirim 10 voucher ya"));
    }

    /**
     * A picture that one member sends from the gallery shows in the other member's chat, whole in
     * the image viewer there, and the viewer's Share hands it to other apps.
     */
    @Test
    public void pictureSentShowsToTheOtherMemberAndShares() throws Exception {
        signIn("agent", "agent123");
        Screens.sendPictureFromGallery(Screens.openChatWith("Sari Wulandari"));

        // Signing in as the receiving member shows the same chat from the other side.
        signIn("warung-sari", "agent123");
        Activity chat = Screens.openChatWith("Budi Santoso");
        ImageView received = ShopScreens.shownPicture(chat, R.id.message_image_view);
        // Scaled down into the chat, the 160x120 picture keeps its shape.
        assertEquals(3 * received.getWidth(), 4 * received.getHeight());
        tap(received);
        ImageViewerActivity viewer = ShopScreens.follow(chat, ImageViewerActivity.class);
        Drawable shown = ShopScreens.shownPicture(viewer, R.id.plain_image).getDrawable();
        // The viewer shows the picture at its full size, not the size it was scaled to in the
        // chat.
        assertEquals("160x120", shown.getIntrinsicWidth() + "x" + shown.getIntrinsicHeight());

        // Share stores the picture for other apps on a thread of its own, as on a phone.
        RxJavaHooks.setOnIOScheduler(null);
        // Clears earlier starts so that the poll below sees only what Share opened.
        shadowOf(viewer).clearNextStartedActivities();
        Intent chooser = null;
        try {
            tap(ShopScreens.withText(viewer, "Share"));
            for (int i = 0; i < 50 && chooser == null; i++) {
                Thread.sleep(100);
                chooser = shadowOf(viewer).getNextStartedActivity();
            }
        } finally {
            // Restored even when the tap or the poll fails, so later tests keep running IO work at
            // once.
            RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        }
        assertNotNull("Share opened nothing", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The picture's uri is read from the intent wrapped inside the chooser.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        Bitmap shared = BitmapFactory.decodeStream(viewer.getContentResolver().openInputStream(stream));
        // The shared file decodes to the full-size picture.
        assertEquals("160x120", shared.getWidth() + "x" + shared.getHeight());
    }

    @Test
    public void blankMessageIsNotSent() {
        signIn("agent", "agent123");
        Activity chat = Screens.openChatWith("Sari Wulandari");
        ((EditText) chat.findViewById(R.id.chat_edit_text)).setText("   ");
        ViewAnimator sendOrMoney = (ViewAnimator) chat.findViewById(R.id.view_animator);
        // Three spaces must not bring the send button forward in the animator.
        assertFalse(sendOrMoney.getCurrentView() == chat.findViewById(R.id.chat_toolbar_send_message));
        // No chat task was queued either.
        assertNull(Screens.startedChatTask());
    }

    @Test
    public void rejectingAMoneyRequestAfterConfirming() throws Exception {
        signIn("agent", "agent123");
        Activity chat = Screens.openChatWith("Sari Wulandari");
        // Reject asks for confirmation in a dialog first.
        tap(chat.findViewById(R.id.chat_action_transfer_reject));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
        // Every money request among the chat's last 20 messages must now be rejected on the
        // backend.
        for (ChatMessage message : app().getTappMarketService()
                .loadChatMessagesBefore(CHAT_WITH_SARI, 20, null).execute().body()) {
            if (ChatMessage.TYPE_REQUEST_MONEY.equals(message.messageType)) {
                assertEquals(ChatMessage.MONEY_STATUS_REJECTED, message.moneyStatus);
            }
        }
        showsAnsweredRequest(chat, "Rejected by you");
        // A new sign-in empties the local store, so the chat is synced into it afresh.
        signIn("agent", "agent123");
        showsAnsweredRequest(Screens.openChatWith("Sari Wulandari"), "Rejected by you");
        // The one who asked reads the request as her own, not as one asked of her.
        signIn("warung-sari", "agent123");
        Activity asked = Screens.openChatWith("Budi Santoso");
        View shown = asked.getWindow().getDecorView();
        assertTrue(Screens.shows(shown, asked.getString(R.string.money_requested_from_you)));
        // The text for a request asked of her, formatted here with an empty name, must not be
        // found.
        assertFalse(Screens.shows(shown, asked.getString(R.string.money_requested_from, "")));
    }

    /** A message that could not go out offers Copy, Resend and Delete, and Delete takes it off the chat. */
    @Test
    public void unsentMessageOffersCopyResendDeleteAndDeletes() throws Exception {
        signIn("agent", "agent123");
        Activity chat = Screens.openChatWith("Sari Wulandari");
        // The phone loses its connection, so the message cannot go out; the app gives up after its retries.
        backend.stop();
        try {
            ((EditText) chat.findViewById(R.id.chat_edit_text)).setText("Besok saja");
            tap(chat.findViewById(R.id.chat_toolbar_send_message));
            Screens.runChatTask();
            // Up to 300 polls 100 ms apart, about thirty seconds, for the local store to mark the
            // message failed after the retries.
            for (int i = 0; i < 300 && !hasFailedMessage(); i++) {
                Thread.sleep(100);
            }
            // Back in the chat, the message shows as not sent.
            Activity again = Robolectric.buildActivity(ChatActivity.class, chat.getIntent()).setup().get();
            idle();
            View root = again.getWindow().getDecorView();
            assertTrue(Screens.shows(root, "Not sent"));
            longPress(Screens.find(root, "Besok saja"));
            AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
            ListAdapter items = menu.getListView().getAdapter();
            // The long-press menu offers exactly these three items, in this order.
            assertEquals("Copy Resend Delete", items.getItem(0) + " " + items.getItem(1) + " " + items.getItem(2));
            tapItem(menu.getListView(), "Delete");
            idle();
            assertFalse(Screens.shows(root, "Besok saja"));
            // Delete also removes the message from the local store.
            assertFalse(hasFailedMessage());
        } finally {
            // Restarted whatever happens, so later tests find the backend running.
            stopBackend();
            startBackend();
        }
    }

    /** A permission request that ends with no answer, as when it is cut off, leaves either chat open. */
    @Test
    public void permissionRequestWithNoAnswerKeepsChatOpen() {
        signIn("agent", "agent123");
        // The member chat and a support chat opened with a first message go through the same
        // steps.
        for (Activity chat : new Activity[]{Screens.openChatWith("Sari Wulandari"), Screens.openSupportChat("Saldo belum masuk")}) {
            tap(chat.findViewById(R.id.chat_toolbar_attach_picture));
            idle();
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_choose_image));
            idle();
            ShadowActivity.PermissionsRequest request = shadowOf(chat).getLastRequestedPermission();
            assertNotNull(request);
            // Empty permission and result arrays are what arrives when the request is cut off; the
            // chat must not finish on them.
            chat.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
            idle();
            assertFalse(chat.isFinishing());
        }
    }

    /**
     * Whether the local store holds any message of this chat with the status "failed".
     */
    private static boolean hasFailedMessage() {
        for (StoredChatMessage message : app().getChatStore().getChatMessages(CHAT_WITH_SARI)) {
            if ("failed".equals(message.status)) {
                return true;
            }
        }
        return false;
    }

    /** The chat's one money request shows its state, and neither accept nor reject. */
    private static void showsAnsweredRequest(Activity chat, String state) {
        assertTrue(Screens.shows(chat.getWindow().getDecorView(), state));
        // Neither answer button may still be shown once the request has been answered.
        assertFalse(chat.findViewById(R.id.chat_action_transfer_reject).isShown());
        assertFalse(chat.findViewById(R.id.chat_action_transfer_confirm).isShown());
    }
}
