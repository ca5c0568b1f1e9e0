/*
 * Opens the notification list through the app's deep link, as a tapped link would. It checks that
 * an entry opens its detail, that viewing a detail makes its title stop being bold, and that an
 * unknown notification id shows the generic network error. Every test signs in first. Each
 * openList call builds a fresh list, so it reflects what was viewed before it.
 */
package com.dorsarex.tappmarket.ui.notifications;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.chat.Screens;
import com.dorsarex.tappmarket.deeplink.DeepLinkActivity;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.ui.messaging.NotificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationsTest extends BackendTest {

    private NotificationActivity openList() {
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/app/notifications"))).setup().get();
        // The deep-link activity is only checked for what it starts; that intent then builds the
        // list.
        Intent opened = shadowOf(link).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), opened.getComponent().getClassName());
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class, opened).setup().get();
        idle();
        return list;
    }

    private static boolean bold(NotificationActivity list, String title) {
        TextView shown = Screens.find(list.getWindow().getDecorView(), title);
        // A view with no typeface counts as not bold; otherwise the BOLD bit of its style decides.
        return shown.getTypeface() != null && (shown.getTypeface().getStyle() & Typeface.BOLD) != 0;
    }

    @Test
    public void listOpensANotificationsDetail() {
        signIn("agent", "agent123");
        NotificationActivity list = openList();
        View screen = list.getWindow().getDecorView();
        assertTrue(Screens.shows(screen, "Pemeliharaan sistem"));
        // Tapping a row starts the detail screen, checked by class name before it is built from
        // that intent.
        Screens.click(screen, "Asuransi baru");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(NotificationDetailActivity.class.getName(), detail.getComponent().getClassName());

        NotificationDetailActivity shown = Robolectric.buildActivity(NotificationDetailActivity.class, detail).setup().get();
        idle();
        assertTrue(Screens.shows(shown.getWindow().getDecorView(),
                "Kini tersedia asuransi kecelakaan diri mulai 15.000 per bulan."));
    }

    @Test
    public void aViewedNotificationReadsAsRead() {
        signIn("agent", "agent123");
        // An unviewed notification's title is shown bold.
        assertTrue(bold(openList(), "Pemeliharaan sistem"));
        // Opening the detail by id alone, without the list, is enough to mark it read.
        Robolectric.buildActivity(NotificationDetailActivity.class,
                NotificationDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "n-1")).setup();
        idle();
        NotificationActivity again = openList();
        assertFalse(bold(again, "Pemeliharaan sistem"));
        // Only the viewed notification changes; the other stays bold.
        assertTrue(bold(again, "Bonus pulsa"));
    }

    @Test
    public void anUnknownNotificationShowsTheNetworkError() {
        signIn("agent", "agent123");
        // An id the backend does not know shows the network error rather than an empty detail.
        NotificationDetailActivity shown = Robolectric.buildActivity(NotificationDetailActivity.class,
                NotificationDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "n-404")).setup().get();
        idle();
        assertTrue(Screens.shows(shown.getWindow().getDecorView(), shown.getString(R.string.generic_error_network_failed)));
    }
}
