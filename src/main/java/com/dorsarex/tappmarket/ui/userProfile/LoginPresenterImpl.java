/*
 * Runs Facebook and Google sign-in for an attachable login view. Each provider's token goes
 * through the user repository, the result is observed on the Android main thread, and small Action
 * classes route it back to notify methods here or in the Facebook callback. Those methods check
 * the shared view reference first, so outcomes that arrive after detachView are dropped.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import android.support.v4.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.util.SignInHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

class LoginPresenterImpl implements LoginContract.LoginPresenter {


    private LoginContract.LoginView view;
    /**
     * Holds the token exchanges still in flight; clear() in detachView unsubscribes them but
     * leaves the composite usable for later logins.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private CallbackManager callbackManager;
    private UserRepository userManager;
    private LoginManager loginManager;


    LoginPresenterImpl(CallbackManager callbackManager, TappMarketService tappMarketService, UserRepository userManager) {
        // This is the Facebook SDK's process-wide LoginManager, not an injected instance.
        loginManager = LoginManager.getInstance();
        this.callbackManager = callbackManager;
        this.userManager = userManager;

    }

    @Override
    public void detachView() {
        view = null;
        subscriptions.clear();
    }

    @Override
    public void loginWithFacebook(Fragment fragment) {
        // A new FacebookLoginCallback is registered on every call, and it fires only once the host
        // forwards the activity result to callbackManager.
        loginManager.registerCallback(callbackManager, new FacebookLoginCallback());

        loginManager.logInWithReadPermissions(fragment, SignInHelper.getFacebookPermissions());
    }

    // Receives the Facebook login result and exchanges the token with the backend
    final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
        /**
         * Cancellation is ignored, so the view gets no callback and any progress UI stays as it
         * is.
         */
        @Override
        public void onCancel() {

        }

        @Override
        public void onError(FacebookException error) {
            if (view != null) {
                // The FacebookException is not passed on, so the view receives a null error.
                view.onLoginError(null, LoginContract.LoginProvider.Facebook);
            }
        }

        /**
         * The progress dialog is dismissed when the token exchange is subscribed, and results are
         * delivered on the main thread.
         */
        @Override
        public void onSuccess(LoginResult loginResult) {
            String token = loginResult.getAccessToken().getToken();
            // The exchange is added to subscriptions so that detachView unsubscribes it if it is
            // still in flight.
            subscriptions.add(userManager.updateFacebookToken(token)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(FacebookShowProgressAction.create(this))
                    .subscribe(FacebookUserSuccessAction.create(this),
                            FacebookLoginErrorAction.create(this)));

        }

        void notifyFacebookSuccess(User user) {
            if (view != null)
                view.onLoginSuccess(user, LoginContract.LoginProvider.Facebook);
        }

        void notifyFacebookError(Throwable error) {
            if (view != null)
                view.onLoginError(error, LoginContract.LoginProvider.Facebook);
        }

        void notifyFacebookProgress() {
            if (view != null)
                view.dismissProgressDialog();
        }
    }

    @Override
    public void loginWithGoogle(GoogleSignInResult result) {
        // All three checks are needed: a successful result can still lack an account or an ID
        // token, and either case goes to the error branch below.
        if (result.isSuccess() && result.getSignInAccount() != null && result.getSignInAccount().getIdToken() != null) {
            String token = result.getSignInAccount().getIdToken();
            subscriptions.add(userManager.updateGoogleToken(token)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(ShowProgressAction.create(this))
                    .subscribe(GoogleUserSuccessAction.create(this),
                            GoogleLoginErrorAction.create(this))
            );
        } else if (view != null) {
            // The error is reported as null because no Throwable exists here; with no view
            // attached, nothing happens.
            view.onLoginError(null, LoginContract.LoginProvider.Google);
        }
    }

    void notifyLoginSuccess(User user) {
        if (view != null)
            view.onLoginSuccess(user, LoginContract.LoginProvider.Google);
    }

    @Override
    public void attachView(LoginContract.LoginView view) {
        this.view = view;
    }

    void notifyLoginError(Throwable error) {
        if (view != null)
            view.onLoginError(error, LoginContract.LoginProvider.Google);
    }

    /**
     * Runs from doOnSubscribe as the Google exchange starts and dismisses the view's progress
     * dialog.
     */
    void notifyProgress() {
        if (view != null)
            view.dismissProgressDialog();
    }
}
