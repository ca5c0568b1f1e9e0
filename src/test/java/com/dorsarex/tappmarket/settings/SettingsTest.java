/*
 * Drives Settings from the home drawer and checks that sharing the app offers a chooser and that
 * signing out clears the user. clickPreference is also used by other tests. It settles the
 * activity's fragment transactions so that the preference fragment sits in its container, then
 * finds the preference by the key string the resource names and clicks it.
 */
package com.dorsarex.tappmarket.settings;

import android.content.Intent;
import android.support.v7.preference.PreferenceFragmentCompat;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.home.HomeScreen;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends BackendTest {

    /** Opens settings from the drawer of the home screen. */
    public static SettingsActivity openFromDrawer() {
        return HomeScreen.openFromDrawer(R.id.settingsItem, SettingsActivity.class);
    }

    public static void clickPreference(SettingsActivity activity, int keyRes) {
        // Pending transactions are run first so that the preference fragment is attached before
        // findFragmentById looks it up.
        activity.getSupportFragmentManager().executePendingTransactions();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // Preferences are found by key, so keyRes must name a key string, not a title.
        fragment.findPreference(activity.getString(keyRes)).performClick();
        idle();
    }

    @Test
    public void sharesTheAppThroughTheChooser() {
        signIn("consumer", "consumer123");
        SettingsActivity activity = openFromDrawer();
        clickPreference(activity, R.string.pref_key_share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the text is checked, so the wording before the register address may
        // change.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://shop.example/app/register"));
    }

    @Test
    public void signsOut() {
        signIn("agent", "agent123");
        SettingsActivity activity = openFromDrawer();
        clickPreference(activity, R.string.pref_key_sign_out);

        // Sign-out leaves no current user and starts the home screen.
        assertNull(app().getUserRepository().getCurrentUser());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
