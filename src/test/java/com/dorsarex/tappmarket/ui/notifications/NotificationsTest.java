package com.dorsarex.tappmarket.ui.notifications;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorsarex.tappmarket.chat.Screens;
import com.dorsarex.tappmarket.deeplink.DeepLinkActivity;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.ui.messaging.NotificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationsTest extends BackendTest {

    @Test
    public void listOpensANotificationsDetail() {
        signIn("agent", "agent123");
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/app/notifications"))).setup().get();
        Intent opened = shadowOf(link).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), opened.getComponent().getClassName());
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class, opened).setup().get();
        idle();
        View screen = list.getWindow().getDecorView();
        assertTrue(Screens.shows(screen, "Pemeliharaan sistem"));
        Screens.click(screen, "Asuransi baru");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(NotificationDetailActivity.class.getName(), detail.getComponent().getClassName());

        NotificationDetailActivity shown = Robolectric.buildActivity(NotificationDetailActivity.class, detail).setup().get();
        idle();
        assertTrue(Screens.shows(shown.getWindow().getDecorView(),
                "Kini tersedia asuransi kecelakaan diri mulai 15.000 per bulan."));
    }
}
