/*
 * The signed-in agent opens the join form from the drawer, gets an error for an unknown code, then
 * joins network 501 with a valid code through the accept screen.
 */
package com.dorsarex.tappmarket.networkinvitation;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.widget.EditText;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkActivity;
import com.dorsarex.tappmarket.testing.ShopScreens;

import org.junit.Test;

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
        // An unknown code keeps the agent on the same screen with the invalid-code message shown.
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.invalid_invitation_code)));

        code.setText("SARI501");
        // A valid code leads to the accept screen, which is followed from the intent this activity
        // started.
        tap(activity.findViewById(R.id.button_join_network));
        idle();
        AcceptNetworkInvitationActivity acceptActivity = ShopScreens.follow(activity, AcceptNetworkInvitationActivity.class);
        tap(acceptActivity.findViewById(R.id.button_accept));
        idle();
        assertEquals(NetworkActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The backend must report network 501 for the agent after accepting.
        assertEquals(501, app().getTappMarketService().loadNetwork().toBlocking().first().networkId);
    }
}
