/*
 * Covers the sign-in and registration screen, entered the way HomeActivity sends the user there
 * through its user_action extra. Forms are filled by setting EditText text and tapping buttons,
 * with idle() after each tap. Outcomes are read from the result code and intent the screen
 * finishes with, and from the user repository. Google sign-in is driven by answering, in order,
 * the two activities the screen starts for a result; Facebook sign-in works by presetting the
 * account on LoginManager. Signing out through the app config between steps lets one test register
 * and then sign in again with the same account.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.chat.Screens;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.home.HomeScreen;
import com.dorsarex.tappmarket.ui.userProfile.UserProfileActivity;
import com.dorsarex.tappmarket.ui.userProfile.UserProfileTest;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInRegisterTest extends BackendTest {

    /** HomeActivity's user_action extra (1 sign in, 2 register) opens this screen. */
    private static SignInRegisterActivity startFromHome(int userAction) {
        // HomeActivity starts the sign-in screen itself. The test checks which screen was started
        // and builds it from that same intent, so the intent's extras reach it.
        Intent home = new Intent().putExtra("user_action", userAction);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInRegisterActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SignInRegisterActivity.class, next).setup().get();
    }

    /**
     * EditText.setText fires the field's text watchers as typing would, which the error-clearing
     * test depends on.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        // idle() after the tap lets the work the click posted run before the caller looks.
        tap(activity.findViewById(id));
        idle();
    }

    private static SignInRegisterActivity signInForm() {
        // startFromHome(1) opens the choice screen; button_sign_in then shows the username and
        // password form.
        SignInRegisterActivity activity = startFromHome(1);
        click(activity, R.id.button_sign_in);
        return activity;
    }

    /** Fills in the sign-in form and sends it. */
    public static void signInWith(SignInRegisterActivity activity, String username, String password) {
        type(activity, R.id.login_username_et, username);
        type(activity, R.id.login_password_et, password);
        click(activity, R.id.login_sign_in_button);
    }

    @Test
    public void signsInWithUsernameAndPassword() {
        SignInRegisterActivity activity = signInForm();
        signInWith(activity, "consumer", "consumer123");

        ShadowActivity shadow = shadowOf(activity);
        // Success must finish the screen with RESULT_OK and a sign-in result. The user in that
        // result, 1002, must also be the repository's current user.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(SignInRegisterActivity.isSignInResult(shadow.getResultCode(), shadow.getResultIntent()));
        assertEquals(1002, SignInRegisterActivity.getUserFromIntent(shadow.getResultIntent()).userId);
        assertEquals(1002, app().getUserRepository().getCurrentUser().userId);
    }

    @Test
    public void wrongPasswordIsRefused() {
        SignInRegisterActivity activity = signInForm();
        signInWith(activity, "consumer", "nope");

        // A wrong password keeps the screen open, shows the error view and leaves nobody signed
        // in.
        assertTrue(!activity.isFinishing());
        TextView error = activity.findViewById(R.id.sign_in_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertNull(app().getUserRepository().getCurrentUser());
    }

    /** Fills in the registration form and sends it. */
    private static void register(SignInRegisterActivity activity, String username, String password) {
        type(activity, R.id.login_username_et, username);
        type(activity, R.id.login_password_et, password);
        click(activity, R.id.login_register);
    }

    @Test
    public void registersANewUser() {
        // Numbers of Telkomsel, Indosat and Tri.
        for (String phone : new String[] {"0813-7777-8888", "0857-1234-9876", "0896-1234-5678"}) {
            // Each number gets its own registration screen, built fresh from HomeActivity.
            SignInRegisterActivity activity = startFromHome(2);
            register(activity, phone, "rahasia1");

            ShadowActivity shadow = shadowOf(activity);
            assertTrue(SignInRegisterActivity.isRegisterResult(shadow.getResultCode(), shadow.getResultIntent()));
            User user = SignInRegisterActivity.getUserFromIntent(shadow.getResultIntent());
            // The stored number is normalised: the leading 0 is dropped, the dashes are removed
            // and 62 is put in front, so 0XXX-YYYY-ZZZZ becomes 62XXXYYYYZZZZ.
            assertEquals("62" + phone.substring(1).replace("-", ""), user.phoneNumber);
            // The new account signs in with its password.
            assertEquals(user.userId, signIn(user.phoneNumber, "rahasia1").userId);
        }
    }

    @Test
    public void registerFormRefusesAnEmptyPassword() {
        SignInRegisterActivity activity = startFromHome(2);
        register(activity, "6281377779999", "");

        assertTrue(!activity.isFinishing());
        // An empty password keeps the screen open and sets an error on the password's
        // TextInputLayout.
        assertNotNull(((TextInputLayout) activity.findViewById(R.id.login_password)).getError());
    }

    /** The error on an empty field goes once the user types into it, on the sign-in and the register form. */
    @Test
    public void typingIntoAnEmptyFieldClearsItsError() {
        // The sign-in form and a new register screen each get an empty password; one typed
        // character must then clear the layout's error on both.
        SignInRegisterActivity signIn = signInForm();
        signInWith(signIn, "consumer", "");
        TextInputLayout password = signIn.findViewById(R.id.login_password);
        assertNotNull(password.getError());
        type(signIn, R.id.login_password_et, "c");
        assertNull(password.getError());

        SignInRegisterActivity registerForm = startFromHome(2);
        register(registerForm, "6281377779999", "");
        password = registerForm.findViewById(R.id.login_password);
        assertNotNull(password.getError());
        type(registerForm, R.id.login_password_et, "r");
        assertNull(password.getError());
    }

    @Test
    public void registerRefusesAnInvalidPhoneAndASimplePassword() {
        SignInRegisterActivity activity = startFromHome(2);
        // The same screen is used twice. A bad phone sets the username error; then a valid phone
        // with a too-simple password sets the password error. Neither attempt finishes the screen
        // or signs anyone in.
        register(activity, "4455", "rahasia1");
        assertEquals(activity.getString(R.string.controller_register_user_error_invalid_phone),
                ((TextInputLayout) activity.findViewById(R.id.login_username)).getError());

        register(activity, "6281377770000", "abc");
        assertEquals(activity.getString(R.string.controller_register_user_error_password_too_simple),
                ((TextInputLayout) activity.findViewById(R.id.login_password)).getError());
        assertTrue(!activity.isFinishing());
        assertNull(app().getUserRepository().getCurrentUser());
    }

    @Test
    public void resetsPassword() {
        SignInRegisterActivity activity = signInForm();
        // The username goes into the sign-in form before the forgot-password link is tapped; the
        // second try fills the reset form's own usernameEditText.
        type(activity, R.id.login_username_et, "nobody");
        click(activity, R.id.login_forgot_password);
        click(activity, R.id.resetPassword);
        // An unknown user is refused and the form stays.
        assertTrue(!activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sign_in_error).getVisibility());

        type(activity, R.id.usernameEditText, "consumer");
        click(activity, R.id.resetPassword);
        // A known user gets the sent toast, and the screen finishes.
        assertEquals(activity.getString(R.string.message_sent), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** Picks the account in the account picker, then finishes Google's own sign-in screen with it. */
    private static void continueWithGoogle(SignInRegisterActivity activity, String email) {
        click(activity, R.id.button_continue_with_google);
        pickGoogleAccount(activity, email);
    }

    private static void pickGoogleAccount(Activity activity, String email) {
        // The answers must be given in this order. The account picker's result carries the chosen
        // e-mail, and the second request is taken only after that answer. It is then answered with
        // an id, the e-mail and a display name. Each receiveResult passes the recorded request
        // intent so the request code matches.
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email));
        ShadowActivity.IntentForResult google = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(google.intent, Activity.RESULT_OK, new Intent().putExtra("id", "g-4711")
                .putExtra("email", email).putExtra("displayName", "Dewi Lestari"));
        idle();
    }

    /** The new account's id, after the sign-up is completed with the country shown. */
    private static long completeSignUp(SignInRegisterActivity activity, String welcomed) {
        // The header must greet the user by the given name: the e-mail, or the Facebook id when
        // there is none. Tapping register_done must then finish with a register result, and that
        // user's id is returned.
        assertEquals(activity.getString(R.string.welcome_username, welcomed),
                ((TextView) activity.findViewById(R.id.text_sign_in_header)).getText().toString());
        click(activity, R.id.register_done);
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(SignInRegisterActivity.isRegisterResult(shadow.getResultCode(), shadow.getResultIntent()));
        return SignInRegisterActivity.getUserFromIntent(shadow.getResultIntent()).userId;
    }

    private static void assertSignedInAs(SignInRegisterActivity activity, long userId) {
        // Holds only for a returning account: the result is a sign-in, not a register, and the
        // repository's current user has the expected id.
        assertTrue(SignInRegisterActivity.isSignInResult(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent()));
        assertEquals(userId, app().getUserRepository().getCurrentUser().userId);
    }

    @Test
    public void signsUpWithGoogleThenSignsInWithIt() {
        SignInRegisterActivity activity = startFromHome(1);
        continueWithGoogle(activity, "dewi@mail.example");
        // No user has this Google account yet: the sign-up is completed with a country.
        long userId = completeSignUp(activity, "dewi@mail.example");
        // After sign-up, the home drawer header must show the display name that the Google answer
        // carried.
        assertTrue(Screens.texts(HomeScreen.launch().findViewById(R.id.drawer_header)).contains("Dewi Lestari"));

        // After signing out, the same Google account must sign in to the id made at sign-up
        // instead of registering again.
        app().getAppConfig().signOut();
        SignInRegisterActivity again = startFromHome(1);
        continueWithGoogle(again, "dewi@mail.example");
        assertSignedInAs(again, userId);
    }

    private static SignInRegisterActivity continueWithFacebook(AccessToken account) {
        SignInRegisterActivity activity = startFromHome(1);
        // The account is set on LoginManager before the button is tapped, because the tap starts
        // the login.
        LoginManager.getInstance().setNextAccount(account);
        click(activity, R.id.button_continue_with_facebook);
        return activity;
    }

    @Test
    public void signsUpWithFacebookThenSignsInWithIt() {
        AccessToken budi = new AccessToken("fb-token-budi", "10001", "Budi Santoso", "budi@mail.example");
        long userId = completeSignUp(continueWithFacebook(budi), "budi@mail.example");
        // The backend takes the name from Facebook, as the app sends only the token.
        assertTrue(Screens.texts(HomeScreen.launch().findViewById(R.id.drawer_header)).contains("Budi Santoso"));
        app().getAppConfig().signOut();
        assertSignedInAs(continueWithFacebook(budi), userId);

        // An account without an e-mail address is welcomed with its Facebook id.
        app().getAppConfig().signOut();
        completeSignUp(continueWithFacebook(new AccessToken("fb-token-rina", "10002", "Rina", null)), "10002");
    }

    @Test
    public void linksFacebookAndGoogleFromTheProfileThenSignsInWithEach() {
        // An existing agent account signs in with a password first. Linking from its profile must
        // then let each provider sign in to that same user, id 1003.
        signIn("warung-sari", "agent123");
        UserProfileActivity profile = UserProfileTest.openFromDrawerHeader();
        AccessToken sari = new AccessToken("fb-token-sari", "10003", "Sari Wulandari", null);
        LoginManager.getInstance().setNextAccount(sari);
        // Each link is confirmed by its own toast; pickGoogleAccount answers the profile's Google
        // requests the same way it does on the sign-in screen.
        click(profile, R.id.useFacebookToSignIn);
        assertEquals(profile.getString(R.string.fragment_user_profile_facebook_enabled), ShadowToast.getTextOfLatestToast());
        click(profile, R.id.useGoogleToSignIn);
        pickGoogleAccount(profile, "sari@mail.example");
        assertEquals(profile.getString(R.string.fragment_user_profile_google_enabled), ShadowToast.getTextOfLatestToast());
        // Linked accounts are no longer offered.
        assertFalse(profile.findViewById(R.id.useFacebookToSignIn).isShown());
        assertFalse(profile.findViewById(R.id.useGoogleToSignIn).isShown());

        app().getAppConfig().signOut();
        assertSignedInAs(continueWithFacebook(sari), 1003);
        app().getAppConfig().signOut();
        SignInRegisterActivity google = startFromHome(1);
        continueWithGoogle(google, "sari@mail.example");
        assertSignedInAs(google, 1003);
    }

    @Test
    public void cancelledFacebookSignInLeavesTheChoice() {
        SignInRegisterActivity activity = startFromHome(1);
        // No account is set on LoginManager here, unlike in continueWithFacebook.
        click(activity, R.id.button_continue_with_facebook);
        // A cancel is no failure: the choice stays, without an error.
        assertTrue(!activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.button_continue_with_facebook));
        assertEquals(View.GONE, activity.findViewById(R.id.sign_in_error).getVisibility());
        assertNull(app().getUserRepository().getCurrentUser());
    }
}
