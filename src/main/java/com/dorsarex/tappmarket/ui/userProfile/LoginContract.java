/*
 * Contract between the login view and its presenter: results reach the view tagged with the
 * provider that produced them, and the presenter is attached, asked to log in, then detached.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import android.support.v4.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.dorsarex.tappmarket.models.user.User;

interface LoginContract {

    interface LoginView {
        void dismissProgressDialog();

        void onLoginSuccess(User user, LoginProvider sender);

        /**
         * error can be null, because the presenter passes null for a Facebook SDK error and for an
         * unusable Google result.
         */
        void onLoginError(Throwable error, LoginProvider sender);

    }

    interface LoginPresenter {
        void detachView();

        void loginWithFacebook(Fragment fragment);

        void loginWithGoogle(GoogleSignInResult result);

        void attachView(LoginView view);
    }

    enum LoginProvider {
        Facebook,
        Google
    }
}
