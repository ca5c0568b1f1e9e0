package com.dorsarex.tappmarket.networkinvitation;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.content.Intent;
import android.widget.EditText;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.networkinvitation.models.Network;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkActivity;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.ui.userProfile.UserProfileTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import static com.dorsarex.tappmarket.testing.ShopScreens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The agent (user 1001, in no network) creates a network from the drawer and edits it. */
public class CreateNetworkTest extends NetworkScreens {

    @Test
    public void createNetworkFromDrawerThenEditIt() throws Exception {
        signIn("agent", "agent123");
        CreateEditJoinNetworkActivity activity = openFromDrawer();
        tap(activity.findViewById(R.id.textview_create_network));
        idle();
        ((EditText) activity.findViewById(R.id.et_network_name)).setText("Jaringan Budi");
        ((EditText) activity.findViewById(R.id.et_network_description)).setText("Agen Menteng");
        UserProfileTest.pickPicture(activity);
        pressAction(activity);
        Network network = app().getTappMarketService().loadNetwork().toBlocking().first();
        assertEquals(NetworkActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("Jaringan Budi", network.name);
        assertEquals("Agen Menteng", network.getDescription());
        assertEquals(1001, network.ownerId);
        assertNotNull(network.pictureId);

        // The edit screen asks for the network as it lays out its form; the answer reaches the
        // main thread afterwards, as on a phone.
        ShopScreens.mainThreadAsPhone();
        CreateEditJoinNetworkActivity editor = openEditorFromNetworkScreen();
        idle();
        ShopScreens.shownPicture(editor, R.id.profile_image);
        EditText name = editor.findViewById(R.id.et_network_name);
        assertEquals("Jaringan Budi", name.getText().toString());
        name.setText("Jaringan Budi Baru");
        pressAction(editor);
        assertEquals("Jaringan Budi Baru", app().getTappMarketService().loadNetwork().toBlocking().first().name);
    }

    /** Back to results on the calling thread, as BackendTest sets it up for the other tests. */
    @After
    public void resultsOnCallingThreadAgain() {
        ShopScreens.mainThreadImmediate();
    }

    /** The owner's network screen and its edit button. */
    private static CreateEditJoinNetworkActivity openEditorFromNetworkScreen() {
        NetworkActivity network = Robolectric.buildActivity(NetworkActivity.class).setup().get();
        idle();
        tap(network.findViewById(R.id.network_edit_button));
        Intent edit = nextStarted();
        assertEquals(CreateEditJoinNetworkActivity.class.getName(), edit.getComponent().getClassName());
        return Robolectric.buildActivity(CreateEditJoinNetworkActivity.class, edit).setup().get();
    }
}
