/*
 * Stand-in for the Facebook SDK (com.facebook), a sign-in service that is not rebuilt here.
 * Only the members that the app calls; a log-in is cancelled unless a test hands LoginManager an
 * account, whose profile the Graph API stand-in then answers with.
 */
package com.facebook;

import android.content.Context;

/**
 * Does nothing here, whereas the SDK sets itself up on this call.
 */
public final class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
