package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.models.user.UserRegistration;

/**
 * SignInPresenter_View is implemented by the presenter and called by the screen.
 * SignInPresenter_Callbacks is implemented by the screen to receive results.
 */
public interface SignInPresenter {

  interface SignInPresenter_View {

    void attachView(SignInPresenter_Callbacks view);

    void signIn(String email, String password);
    void signInWithPin(String verificationToken, String username, String pinCode);

    void register(UserRegistration registration);

    void loginWithFacebook(Activity activity, CallbackManager callbackManager);

    void handleGoogleSignInResult(GoogleSignInResult result);

    void detach();

  }

  interface SignInPresenter_Callbacks {
    void onSignIn(User user);

    void onSignUp(User user);

    /**
     * The error may be null, as for a failed Google result that carries no exception.
     */
    void onSignInError(Throwable error);

    void onSignInErrorForAccount(Throwable error, String username, String accountId);

    void onPinSignUpError(Throwable error, String verificationToken, String username, String pinCode);

    void onSignUpError(Throwable error);

    void onAccountVerificationRequired(String verificationToken, String accountId);

    /**
     * The progress methods are called when a request is subscribed, before any result arrives.
     */
    void showSignInProgress();

    void showRegistrationProgress();

    void hideProgress();

    void showProgressDialog();

    void onLoginCancelled();

    void onFacebookSignIn(AccessToken accessToken, String accountId);

  }

}
