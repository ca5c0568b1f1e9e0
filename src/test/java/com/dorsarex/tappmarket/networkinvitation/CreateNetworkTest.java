/*
 * The signed-in agent creates a network from the drawer with a name, a description and a red
 * picture, then edits it from the owner's network screen with a new name and a blue picture. Each
 * step is checked at the backend through loadNetwork and on the screens by the colour at the
 * centre of the shown picture. The edit half switches the main thread to phone-like delivery, and
 * an @After method switches it back so other tests keep immediate results.
 */
package com.dorsarex.tappmarket.networkinvitation;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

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
        // Tapping create switches the screen to its create form; idling lets that switch finish
        // before the fields are filled.
        tap(activity.findViewById(R.id.textview_create_network));
        idle();
        ((EditText) activity.findViewById(R.id.et_network_name)).setText("Jaringan Budi");
        ((EditText) activity.findViewById(R.id.et_network_description)).setText("Agen Menteng");
        // As big as the network screen's picture (64 px), so that the screen shows it as picked.
        UserProfileTest.pickPicture(activity, UserProfileTest.picture(64, 64, Color.RED));
        // Pressing the action button creates the network; the backend's answer and the started
        // network screen are checked below.
        pressAction(activity);
        Network network = app().getTappMarketService().loadNetwork().toBlocking().first();
        assertEquals(NetworkActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("Jaringan Budi", network.name);
        assertEquals("Agen Menteng", network.getDescription());
        // The owner is 1001, the agent who created it.
        assertEquals(1001, network.ownerId);
        // A picture id shows that the picked picture was uploaded with the network.
        assertNotNull(network.pictureId);

        // The edit screen asks for the network as it lays out its form; the answer reaches the
        // main thread afterwards, as on a phone.
        ShopScreens.mainThreadAsPhone();
        CreateEditJoinNetworkActivity editor = openEditorFromNetworkScreen(Color.RED);
        idle();
        // The editor must show the red picture it loaded, even though the network arrived after
        // its form was laid out.
        assertEquals(Color.RED, colour(ShopScreens.shownPicture(editor, R.id.profile_image)));
        EditText name = editor.findViewById(R.id.et_network_name);
        assertEquals("Jaringan Budi", name.getText().toString());
        name.setText("Jaringan Budi Baru");
        UserProfileTest.pickPicture(editor, UserProfileTest.picture(64, 64, Color.BLUE));
        pressAction(editor);
        // The new name is read from the backend, not from the screen.
        assertEquals("Jaringan Budi Baru", app().getTappMarketService().loadNetwork().toBlocking().first().name);
        // Opening the editor again through the network screen checks that both screens now show
        // the blue picture.
        editor = openEditorFromNetworkScreen(Color.BLUE);
        assertEquals(Color.BLUE, colour(ShopScreens.shownPicture(editor, R.id.profile_image)));
    }

    /** Back to results on the calling thread, as BackendTest sets it up for the other tests. */
    @After
    public void resultsOnCallingThreadAgain() {
        ShopScreens.mainThreadImmediate();
    }

    /** The owner's network screen, showing the network's picture in the colour, and its edit button. */
    private static CreateEditJoinNetworkActivity openEditorFromNetworkScreen(int colour) throws InterruptedException {
        NetworkActivity network = Robolectric.buildActivity(NetworkActivity.class).setup().get();
        idle();
        // Before edit is tapped, the network screen must already show the picture in the expected
        // colour.
        assertEquals(colour, colour(ShopScreens.shownPicture(network, R.id.pictureView)));
        tap(network.findViewById(R.id.network_edit_button));
        Intent edit = nextStarted();
        assertEquals(CreateEditJoinNetworkActivity.class.getName(), edit.getComponent().getClassName());
        // The editor is built from the intent that the edit button started, so it gets whatever
        // extras the network screen put there.
        return Robolectric.buildActivity(CreateEditJoinNetworkActivity.class, edit).setup().get();
    }

    /** The colour in the middle of the picture that the view shows. */
    private static int colour(ImageView view) {
        Bitmap picture = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Reads the centre pixel, for a 64 by 64 picture the one at (32, 32), so edges and scaling
        // do not change the result.
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }
}
