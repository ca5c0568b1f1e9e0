/*
 * Stand-in for the Facebook SDK's LoginManager (see com/facebook/FacebookSdk.java). There is no
 * Facebook here: a log-in is cancelled, as when the person backs out, unless a test has handed
 * the next log-in an account with setNextAccount.
 */
package com.facebook.login;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private FacebookCallback<LoginResult> callback;
    private AccessToken nextAccount;

    public static LoginManager getInstance() {
        return instance;
    }

    /**
     * The callback manager is ignored and the result goes straight to this callback; in the SDK it
     * arrives later through CallbackManager.onActivityResult.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // No activity is started and the permissions are ignored; the outcome reaches the callback
        // before this call returns.
        logIn();
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        logIn();
    }

    /** The account that the next log-in signs in with; null cancels it. */
    public void setNextAccount(AccessToken account) {
        nextAccount = account;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    private void logIn() {
        AccessToken account = nextAccount;
        nextAccount = null;
        if (callback == null) {
            return;
        }
        if (account == null) {
            callback.onCancel();
        } else {
            AccessToken.setCurrentAccessToken(account);
            callback.onSuccess(new LoginResult(account));
        }
    }
}
