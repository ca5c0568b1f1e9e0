/*
 * Robolectric tests of the PIN screen in its create, verify and change modes, started either from
 * Settings' PIN rows or directly with PinCodeActivity.Builder. PINs are entered in one of two
 * ways. enter() sets the text and sends the keyboard's done action, as the manual mode created by
 * withoutAutoDone() needs. The default builder is driven by setting text alone, and a PIN is
 * checked as soon as it reaches full length. What gets saved is read back per user through
 * PinLockPrefs, so a PIN made by createPin carries over to the screens a test opens after it.
 */
package com.dorsarex.tappmarket.pinCode;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.settings.SettingsActivity;
import com.dorsarex.tappmarket.settings.SettingsTest;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.home.HomeScreen;

import org.junit.Test;

import static com.dorsarex.tappmarket.testing.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PinCodeTest extends BackendTest {

    private static PinCodeActivity follow(Activity from) {
        return ShopScreens.follow(from, PinCodeActivity.class);
    }

    /** Types a PIN and presses the keyboard's done key, as the manual (no auto-done) mode wants. */
    private static void enter(PinCodeActivity activity, String pin) {
        // Setting the whole PIN and sending done checks it once; idle() lets the screen act on it
        // before the caller asserts.
        EditText field = activity.findViewById(R.id.et_pin_code);
        field.setText(pin);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    @Test
    public void createsAPinInSettingsThenVerifiesItBeforeAPayment() {
        User user = signIn("agent", "agent123");
        SettingsActivity settings = SettingsTest.openFromDrawer();
        SettingsTest.clickPreference(settings, R.string.pref_key_pin_screen);
        SettingsTest.clickPreference(settings, R.string.pref_key_pin_enable_disable);
        // The enable row with no PIN set opens the screen in create mode.
        PinCodeActivity create = follow(settings);
        enter(create, "1357");
        // Create asks for the PIN twice: the first entry keeps the screen open, and a matching
        // second entry finishes it with RESULT_OK and saves the PIN.
        assertFalse(create.isFinishing());
        enter(create, "1357");
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertTrue(PinLockPrefs.isPinSet(create, user));

        // A payment screen asks for the PIN; with auto-done a full-length PIN is checked at once.
        HomeActivity home = HomeScreen.launch();
        // The default builder opens the PIN check that a payment needs, with auto-done on.
        new PinCodeActivity.Builder(home, user).start();
        PinCodeActivity verify = follow(home);
        ((EditText) verify.findViewById(R.id.et_pin_code)).setText("2468");
        idle();
        assertFalse(verify.isFinishing());
        // One wrong attempt leaves 4, so five attempts are allowed in all, as
        // fiveWrongPinsLockOutToSupport shows.
        assertEquals(verify.getResources().getString(R.string.pin_request_invalid_pin_attempts, 4), title(verify));

        ((EditText) verify.findViewById(R.id.et_pin_code)).setText("1357");
        idle();
        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
    }

    private static String title(PinCodeActivity activity) {
        return ((TextView) activity.findViewById(R.id.pin_request_title)).getText().toString();
    }

    @Test
    public void createRefusesShortAndMismatchedPins() {
        User user = signIn("agent", "agent123");
        HomeActivity home = HomeScreen.launch();
        new PinCodeActivity.Builder(home, user).withCreateMode().withoutAutoDone().start();
        PinCodeActivity create = follow(home);
        // Two digits are refused as too short before any comparison; the title says so.
        enter(create, "12");
        assertEquals(create.getString(R.string.pin_request_invalid_pin_too_short), title(create));
        enter(create, "1357");
        // A second entry that differs keeps the screen open and saves nothing.
        enter(create, "2468");
        assertFalse(create.isFinishing());
        assertFalse(PinLockPrefs.isPinSet(create, user));
    }

    /** Sets the PIN on the create screen in manual mode, as a screen that needs one starts it. */
    public static void createPin(HomeActivity home, User user, String pin) {
        new PinCodeActivity.Builder(home, user).withCreateMode().withoutAutoDone().start();
        PinCodeActivity create = follow(home);
        enter(create, pin);
        enter(create, pin);
    }

    @Test
    public void fiveWrongPinsLockOutToSupport() {
        User user = signIn("agent", "agent123");
        HomeActivity home = HomeScreen.launch();
        createPin(home, user, "1357");

        new PinCodeActivity.Builder(home, user).start();
        PinCodeActivity verify = follow(home);
        // Enters "0000" to "0004", each a full-length wrong PIN that auto-done checks, using up
        // all five attempts.
        for (int i = 0; i < 5; i++) {
            ((EditText) verify.findViewById(R.id.et_pin_code)).setText("000" + i);
            idle();
        }
        // At the lockout the screen does not finish; it shows the contact-support dialog instead.
        assertFalse(verify.isFinishing());
        assertNotNull(verify.getSupportFragmentManager().findFragmentByTag("PinContactSupportDialog"));
        // The lock outlasts the screen: asking for the PIN again goes straight to support.
        new PinCodeActivity.Builder(home, user).start();
        PinCodeActivity again = follow(home);
        assertNotNull(again.getSupportFragmentManager().findFragmentByTag("PinContactSupportDialog"));
    }

    /** Opens the change-PIN row of Settings' PIN screen. */
    private static PinCodeActivity openChangePin(SettingsActivity settings) {
        SettingsTest.clickPreference(settings, R.string.pref_key_pin_screen);
        SettingsTest.clickPreference(settings, R.string.pref_key_pin_change);
        return follow(settings);
    }

    @Test
    public void oneWrongPinSentWithTheKeypadsEnterTakesOneAttempt() {
        User user = signIn("agent", "agent123");
        createPin(HomeScreen.launch(), user, "1357");
        PinCodeActivity change = openChangePin(SettingsTest.openFromDrawer());
        // 2468, a 9 taken back, then Enter.
        for (int key : new int[]{R.id.keypad_2, R.id.keypad_4, R.id.keypad_6, R.id.keypad_8, R.id.keypad_9,
                R.id.keypad_backspace, R.id.keypad_enter}) {
            tap(change.findViewById(key));
            idle();
        }
        // A title showing 4 attempts left proves the whole key sequence cost one attempt, not
        // more.
        assertEquals(change.getResources().getString(R.string.pin_request_invalid_pin_attempts, 4), title(change));
    }

    @Test
    public void changesThenTurnsOffThePinInSettings() {
        User user = signIn("agent", "agent123");
        createPin(HomeScreen.launch(), user, "1357");
        SettingsActivity settings = SettingsTest.openFromDrawer();
        PinCodeActivity change = openChangePin(settings);
        // Change asks for the old PIN first, then the new one twice.
        enter(change, "1357");
        enter(change, "2468");
        enter(change, "2468");
        assertTrue(change.isFinishing());
        // The saved hash equals the String hashCode of the new PIN, so the old PIN no longer
        // matches.
        assertEquals("2468".hashCode(), new PinLockPrefs(change, user).getPinHash());

        // With a PIN set, the same row turns it off once the PIN is given.
        SettingsTest.clickPreference(settings, R.string.pref_key_pin_enable_disable);
        PinCodeActivity unlock = follow(settings);
        enter(unlock, "2468");
        assertTrue(unlock.isFinishing());
        assertFalse(PinLockPrefs.isPinSet(unlock, user));
    }
}
