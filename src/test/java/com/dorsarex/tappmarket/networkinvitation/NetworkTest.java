package com.dorsarex.tappmarket.networkinvitation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkActivity;
import com.dorsarex.tappmarket.testing.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The network of warung-sari (owner of network 501, with kios-andi as member). */
public class NetworkTest extends BackendTest {

    @Test
    public void networkShowsDetailsAndMembers() {
        signIn("warung-sari", "agent123");
        NetworkActivity activity = Robolectric.buildActivity(NetworkActivity.class).setup().get();
        idle();
        assertEquals("Jaringan Warung Sari",
                ((TextView) activity.findViewById(R.id.network_name_textview)).getText().toString());
        LinearLayout holder = activity.findViewById(R.id.network_members_holder);
        assertEquals(1, holder.getChildCount());
        assertEquals("Andi Wijaya", ((TextView) holder.getChildAt(0).findViewById(R.id.member_name_textview))
                .getText().toString());
    }
}
