package com.dorsarex.tappmarket.ui.signInAndRegister;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInRegisterTest extends BackendTest {

    /** HomeActivity's user_action extra (1 sign in, 2 register) opens this screen. */
    private static SignInRegisterActivity startFromHome(int userAction) {
        Intent home = new Intent().putExtra("user_action", userAction);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInRegisterActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SignInRegisterActivity.class, next).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
        idle();
    }

    private static SignInRegisterActivity signInForm() {
        SignInRegisterActivity activity = startFromHome(1);
        click(activity, R.id.button_sign_in);
        return activity;
    }

    @Test
    public void signsInWithUsernameAndPassword() {
        SignInRegisterActivity activity = signInForm();
        type(activity, R.id.login_username_et, "consumer");
        type(activity, R.id.login_password_et, "consumer123");
        click(activity, R.id.login_sign_in_button);

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(SignInRegisterActivity.isSignInResult(shadow.getResultCode(), shadow.getResultIntent()));
        assertEquals(1002, SignInRegisterActivity.getUserFromIntent(shadow.getResultIntent()).userId);
        assertEquals(1002, app().getUserRepository().getCurrentUser().userId);
    }

    @Test
    public void wrongPasswordIsRefused() {
        SignInRegisterActivity activity = signInForm();
        type(activity, R.id.login_username_et, "consumer");
        type(activity, R.id.login_password_et, "nope");
        click(activity, R.id.login_sign_in_button);

        assertTrue(!activity.isFinishing());
        TextView error = activity.findViewById(R.id.sign_in_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertNull(app().getUserRepository().getCurrentUser());
    }

    @Test
    public void registersANewUser() {
        SignInRegisterActivity activity = startFromHome(2);
        type(activity, R.id.login_username_et, "6281377778888");
        type(activity, R.id.login_password_et, "rahasia1");
        click(activity, R.id.login_register);

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(SignInRegisterActivity.isRegisterResult(shadow.getResultCode(), shadow.getResultIntent()));
        User user = SignInRegisterActivity.getUserFromIntent(shadow.getResultIntent());
        assertEquals("6281377778888", user.phoneNumber);
        // The new account signs in with its password.
        assertEquals(user.userId, signIn("6281377778888", "rahasia1").userId);
    }

    @Test
    public void registerFormRefusesAnEmptyPassword() {
        SignInRegisterActivity activity = startFromHome(2);
        type(activity, R.id.login_username_et, "6281377779999");
        click(activity, R.id.login_register);

        assertTrue(!activity.isFinishing());
        assertNotNull(((android.support.design.widget.TextInputLayout) activity.findViewById(R.id.login_password)).getError());
    }

    @Test
    public void resetsPassword() {
        SignInRegisterActivity activity = signInForm();
        type(activity, R.id.login_username_et, "nobody");
        click(activity, R.id.login_forgot_password);
        click(activity, R.id.resetPassword);
        // An unknown user is refused and the form stays.
        assertTrue(!activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sign_in_error).getVisibility());

        type(activity, R.id.usernameEditText, "consumer");
        click(activity, R.id.resetPassword);
        assertEquals(activity.getString(R.string.message_sent), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** Picks the account in the account picker, then finishes Google's own sign-in screen with it. */
    private static void continueWithGoogle(SignInRegisterActivity activity, String email, String idToken) {
        click(activity, R.id.button_continue_with_google);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email));
        ShadowActivity.IntentForResult google = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(google.intent, Activity.RESULT_OK,
                new Intent().putExtra("email", email).putExtra("idToken", idToken));
        idle();
    }

    @Test
    public void signsUpWithGoogleThenSignsInWithIt() {
        SignInRegisterActivity activity = startFromHome(1);
        continueWithGoogle(activity, "dewi@mail.example", "google-id-token-dewi");
        // No user has this Google account yet: the sign-up is completed with a country.
        click(activity, R.id.register_done);
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(SignInRegisterActivity.isRegisterResult(shadow.getResultCode(), shadow.getResultIntent()));
        long userId = SignInRegisterActivity.getUserFromIntent(shadow.getResultIntent()).userId;

        app().getAnalytics().signOut();
        SignInRegisterActivity again = startFromHome(1);
        continueWithGoogle(again, "dewi@mail.example", "google-id-token-dewi");
        assertTrue(SignInRegisterActivity.isSignInResult(shadowOf(again).getResultCode(), shadowOf(again).getResultIntent()));
        assertEquals(userId, app().getUserRepository().getCurrentUser().userId);
    }

    @Test
    public void cancelledFacebookSignInLeavesTheChoice() {
        SignInRegisterActivity activity = startFromHome(1);
        click(activity, R.id.button_continue_with_facebook);
        // A cancel is no failure: the choice stays, without an error.
        assertTrue(!activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.button_continue_with_facebook));
        assertEquals(View.GONE, activity.findViewById(R.id.sign_in_error).getVisibility());
        assertNull(app().getUserRepository().getCurrentUser());
    }
}
