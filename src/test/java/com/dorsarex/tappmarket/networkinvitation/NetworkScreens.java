/*
 * Helpers for tests of the network screens, run as an agent in no network. openFromDrawer reaches
 * the create, edit or join screen through the home drawer. pressAction checks that the action
 * button is enabled before tapping it. shows searches a view tree for an exact text.
 */
package com.dorsarex.tappmarket.networkinvitation;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.ui.home.HomeScreen;

import static org.junit.Assert.assertTrue;

/** Runs the agent's (user 1001, in no network) network screens from the home screen's drawer. */
abstract class NetworkScreens extends BackendTest {

    static CreateEditJoinNetworkActivity openFromDrawer() {
        return HomeScreen.openFromDrawer(R.id.joinNetworkItem, CreateEditJoinNetworkActivity.class);
    }

    static void pressAction(CreateEditJoinNetworkActivity activity) {
        // The enabled check comes first because a tap on a disabled button does nothing, and the
        // test would go on from the wrong state.
        assertTrue("the action button takes a name", activity.findViewById(R.id.network_action_button).isEnabled());
        tap(activity.findViewById(R.id.network_action_button));
        idle();
    }

    /** Whether the view or one of its descendants shows the text, as a snackbar does. */
    static boolean shows(View view, String text) {
        // This is a depth-first search. A matching TextView ends it at once, and the text must
        // match exactly after toString on the shown CharSequence.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Only a ViewGroup has children to search. Any other view that did not match returns
        // false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
