/*
 * Defines the contract between the sign-in/register screen and its presenter. The screen calls
 * SignInPresenter_View to attach a callbacks object, start sign-in by password, PIN, Facebook or
 * Google, register or complete a registration, and detach. The presenter reports back through
 * SignInPresenter_Callbacks: progress states, success with a User, failures carrying the error
 * plus the inputs that were submitted, and prompts to finish registration with a Facebook token or
 * a Google token.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.models.user.UserRegistration;

public interface SignInPresenter {

  interface SignInPresenter_View {

    void attachView(SignInPresenter_Callbacks view);

    void signIn(String email, String password);
    void signInWithPin(String verificationToken, String username, String pinCode);

    void completeRegistration(UserRegistration registration);
    void register(String username, String password, String countryIso);

    void signInWithFacebook(Activity activity, CallbackManager callbackManager);

    void signInWithGoogle(GoogleSignInResult result);

    void detachView();

  }

  interface SignInPresenter_Callbacks {
    void onSignedIn(User user);

    void onRegistered(User user);

    void onSocialSignInFailed(Throwable error);

    void onSignInFailed(Throwable error, String username, String password);

    void onRegistrationFailed(Throwable error, String username, String password, String countryIso);

    void onSocialRegistrationFailed(Throwable error);

    void showCompleteRegistrationWithGoogle(String token, String userName);

    void showSignInProgress();

    void showRegistrationProgress();

    void showSocialRegistrationProgress();

    void showSocialSignInProgress();

    void showSignInVariants();

    void showCompleteRegistrationWithFacebook(AccessToken accessToken, String userName);

  }

}
