package com.dorsarex.tappmarket.networkinvitation;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.content.Intent;
import android.net.Uri;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.deeplink.DeepLinkActivity;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The agent (user 1001, in no network) opens the link of the invitation sent to its phone. */
public class InvitationLinkTest extends NetworkScreens {

    @Test
    public void acceptInvitationLink() {
        signIn("agent", "agent123");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://invite.shop.example/n/n501budi"));
        Robolectric.buildActivity(DeepLinkActivity.class, link).setup();
        idle();
        Intent accept = next(null);
        assertEquals(AcceptNetworkInvitationActivity.class.getName(), accept.getComponent().getClassName());

        AcceptNetworkInvitationActivity activity = Robolectric.buildActivity(AcceptNetworkInvitationActivity.class, accept).setup().get();
        idle();
        assertTrue(shows(activity.getWindow().getDecorView(), "Jaringan Warung Sari"));
        tap(activity.findViewById(R.id.button_accept));
        idle();
        assertEquals(NetworkActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals(501, app().getTappMarketService().loadNetwork().toBlocking().first().networkId);
        assertTrue(app().getUserRepository().getCurrentUser().networkMember);
    }
}
