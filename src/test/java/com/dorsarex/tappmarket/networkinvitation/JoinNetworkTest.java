package com.dorsarex.tappmarket.networkinvitation;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.content.Intent;
import android.widget.EditText;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.dorsarex.tappmarket.testing.ShopScreens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The agent (user 1001, in no network) joins warung-sari's network 501. */
public class JoinNetworkTest extends NetworkScreens {

    @Test
    public void joinWithCodeAndWrongCodeRefused() {
        signIn("agent", "agent123");
        CreateEditJoinNetworkActivity activity = openFromDrawer();
        EditText code = activity.findViewById(R.id.edit_text_network_code);

        code.setText("NOSUCHCODE");
        tap(activity.findViewById(R.id.button_join_network));
        idle();
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.invalid_invitation_code)));

        code.setText("SARI501");
        tap(activity.findViewById(R.id.button_join_network));
        idle();
        Intent accept = nextStarted();
        assertEquals(AcceptNetworkInvitationActivity.class.getName(), accept.getComponent().getClassName());
        AcceptNetworkInvitationActivity acceptActivity = Robolectric.buildActivity(AcceptNetworkInvitationActivity.class, accept).setup().get();
        idle();
        tap(acceptActivity.findViewById(R.id.button_accept));
        idle();
        assertEquals(NetworkActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(501, app().getTappMarketService().loadNetwork().toBlocking().first().networkId);
    }
}
