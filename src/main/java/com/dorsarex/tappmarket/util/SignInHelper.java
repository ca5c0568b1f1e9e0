/*
 * Supplies fixed sign-in settings: Google Sign-In options, a list of three permission names, and
 * an intent for the system account chooser limited to Google accounts.
 */
package com.dorsarex.tappmarket.util;

import android.content.Intent;
import android.content.res.Resources;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.AccountPicker;
import com.dorsarex.tappmarket.R;

import java.util.Arrays;
import java.util.List;

public class SignInHelper {
    public static GoogleSignInOptions buildSignInOptions(Resources resources, String emailAddress) {
        // Asks for the email and an ID token for the client id held in R.string.google_id, and
        // preselects the account with the given address.
        return new GoogleSignInOptions.Builder(
            GoogleSignInOptions.DEFAULT_SIGN_IN
        )
            .requestEmail()
            .requestIdToken(resources.getString(R.string.google_id))
            .setAccountName(emailAddress)
            .build();
    }

    public static List<String> getFacebookPermissions() {
        return Arrays.asList("public_profile", "email", "user_location");
    }

    public static Intent newAccountPickerIntent() {
        // The true argument shows the chooser even when only one account exists; the nulls leave
        // the selected account, allowed accounts, description and add-account options unset.
        return AccountPicker.newChooseAccountIntent(null, null, new String[] { "com.google" }, true, null, null, null, null);
    }
}
