/*
 * Helpers that drive the app's screens under Robolectric for the messaging tests, and read back
 * what they show. The open methods follow a Messages link through DeepLinkActivity, click the
 * entry that shows a given text, and return the chat screen it starts. sendPictureFromGallery
 * walks the picture chooser, sends the picture, and runs the chat task the send starts, through
 * runChatTask. All text lookups walk only visible views, depth first, and match by substring.
 */
package com.dorsarex.tappmarket.chat;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.deeplink.DeepLinkActivity;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.ui.messaging.MessagingActivity;
import com.dorsarex.tappmarket.ui.userProfile.UserProfileTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reads what a screen shows, for the messaging tests. */
public final class Screens {
    private Screens() {
    }

    /** Opens Messages from its link and the chat with the member shown by that name. */
    public static Activity openChatWith(String member) {
        return openFromMessages("messages", member, ChatActivity.class);
    }

    /** Opens Messages on its support tab from its link and the support chat shown by that subject. */
    public static Activity openSupportChat(String subject) {
        return openFromMessages("messages-support", subject, SupportChatActivity.class);
    }

    /**
     * The link is built from the page name, and the screen that DeepLinkActivity starts is
     * followed to MessagingActivity. If no visible text contains the given one, click throws an
     * AssertionError listing the texts that are shown.
     */
    private static Activity openFromMessages(String page, String shown, Class<? extends Activity> chat) {
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/app/" + page))).setup().get();
        MessagingActivity messages = ShopScreens.follow(link, MessagingActivity.class);
        click(messages.getWindow().getDecorView(), shown);
        return ShopScreens.follow(messages, chat);
    }

    /**
     * On a phone with a camera and a gallery, the chat's picture button offers Take a photo and
     * Choose an image, and each opens its app. The user leaves the camera, picks a 160×120 picture
     * in the gallery and sends it with a caption; returns the chat's view of the picture once it
     * shows there.
     */
    public static ImageView sendPictureFromGallery(Activity chat) throws Exception {
        UserProfileTest.cameraAndGallery();
        // The three arrays are indexed by loop step. Step 0 taps Take a photo and expects the
        // camera action. Step 1 taps Choose an image and expects a pick action whose result
        // carries the 160×120 file's Uri.
        int[] choices = {R.id.bottom_sheet_take_photo, R.id.bottom_sheet_choose_image};
        String[] opened = {MediaStore.ACTION_IMAGE_CAPTURE, Intent.ACTION_PICK};
        Intent[] results = {null, new Intent().setData(Uri.fromFile(UserProfileTest.picture(160, 120)))};
        // From its next resume on, the chat gets its results through the main looper, as on a phone.
        ShopScreens.mainThreadAsPhone();
        try {
            for (int i = 0; i < 2; i++) {
                tap(chat.findViewById(R.id.chat_toolbar_attach_picture));
                ShadowLooper.idleMainLooper();
                Dialog sheet = ShadowDialog.getLatestDialog();
                // The sheet must also show the other choice: at step 0 Choose an image, at step 1
                // Take a photo, so both choices are checked.
                assertTrue(sheet.findViewById(choices[1 - i]).isShown());
                tap(sheet.findViewById(choices[i]));
                ShadowLooper.idleMainLooper();
                Intent app = shadowOf(chat).getNextStartedActivityForResult().intent;
                assertEquals(opened[i], app.getAction());
                // The chat pauses while the app is open and resumes with its result.
                InstrumentationRegistry.getInstrumentation().callActivityOnPause(chat);
                // Step 0 returns RESULT_CANCELED with no data, as when the user leaves the camera.
                // Step 1 returns RESULT_OK with the picture's Uri.
                shadowOf(chat).receiveResult(app, i == 0 ? Activity.RESULT_CANCELED : Activity.RESULT_OK, results[i]);
                InstrumentationRegistry.getInstrumentation().callActivityOnResume(chat);
                ShadowLooper.idleMainLooper();
            }
            ((EditText) chat.findViewById(R.id.chat_edit_text)).setText("Bukti transfer");
            tap(chat.findViewById(R.id.chat_toolbar_send_message));
            ShadowLooper.idleMainLooper();
            // Sending starts the chat task as a service, and the picture only appears in the chat
            // after that task has run.
            runChatTask();
            return ShopScreens.shownPicture(chat, R.id.message_image_view);
        } finally {
            // This runs in finally, so the looper goes back to immediate mode even when an
            // assertion above fails.
            ShopScreens.mainThreadImmediate();
        }
    }

    /** The chat task that the screen started, among the services the app has started. */
    public static Intent startedChatTask() {
        // getNextStartedService removes each intent it returns, so started services other than
        // ChatService are dropped while searching. A second call will not find the same chat task
        // again. Null is returned once the queue is empty.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (ChatService.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** Runs the chat task that the screen started, as the system would. */
    public static void runChatTask() {
        Intent task = startedChatTask();
        assertNotNull("no chat task started", task);
        // The service is created and then given the task intent with flags 0 and start id 1. The
        // main looper is then idled so that results the task posts reach the screen.
        Robolectric.buildService(ChatService.class, task).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
    }

    /** The texts of every shown TextView under the view, laying out lists first. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A GONE or INVISIBLE view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            // The RecyclerView is given an exact 1080×4000 size and a layout pass, so its rows
            // exist as child views before they are walked. Without this pass a list that was never
            // laid out would contribute no texts.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 4000);
        }
        if (view instanceof TextView) {
            // Texts are added in depth-first pre-order, so a parent's text comes before its
            // children's.
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Matching is by substring, so "Budi" matches a view showing "Budi Santoso".
     */
    public static boolean shows(View view, String text) {
        for (String shown : texts(view)) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the nearest clickable view around the shown text. */
    public static void click(View root, String text) {
        TextView found = find(root, text);
        if (found == null) {
            throw new AssertionError("not shown: " + text + " in " + texts(root));
        }
        View view = found;
        // The walk climbs from the text to the first ancestor that has a click listener. If none
        // has one, it stops at the topmost View ancestor and taps that.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The shown TextView holding the text, or null. */
    public static TextView find(View view, String text) {
        // Unlike texts, find does not lay out RecyclerViews, so list rows are found only if the
        // list already has its children. The first match in depth-first order wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
