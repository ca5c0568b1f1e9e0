package com.dorsarex.tappmarket.networkinvitation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.networkinvitation.models.Network;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkActivity;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.util.AppPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent (user 1001, in no network) creates a network from the drawer and edits it. */
public class CreateNetworkTest extends NetworkScreens {

    @Test
    public void createNetworkFromDrawerThenEditIt() {
        signIn("agent", "agent123");
        CreateEditJoinNetworkActivity activity = openFromDrawer();
        activity.findViewById(R.id.textview_create_network).performClick();
        idle();
        ((EditText) activity.findViewById(R.id.et_network_name)).setText("Jaringan Budi");
        ((EditText) activity.findViewById(R.id.et_network_description)).setText("Agen Menteng");
        pressAction(activity);
        Network network = app().getTappMarketService().loadNetwork().toBlocking().first();
        assertEquals(NetworkActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals("Jaringan Budi", network.name);
        assertEquals("Agen Menteng", network.getDescription());
        assertEquals(1001, network.ownerId);

        Intent edit = new Intent(app().getContext(), CreateEditJoinNetworkActivity.class).putExtra("MODE", 83);
        CreateEditJoinNetworkActivity editor = Robolectric.buildActivity(CreateEditJoinNetworkActivity.class, edit).setup().get();
        idle();
        EditText name = editor.findViewById(R.id.et_network_name);
        assertEquals("Jaringan Budi", name.getText().toString());
        name.setText("Jaringan Budi Baru");
        pressAction(editor);
        assertEquals("Jaringan Budi Baru", app().getTappMarketService().loadNetwork().toBlocking().first().name);
    }
}
