/* Stand-in for Google Play services (com.google.android.gms), which no package registry serves for the support library; only the members that the app calls. */
package com.google.android.gms.appinvite;

import android.app.Activity;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/** App invites come from Google servers that are not here, so no pending invitation is ever found. */
public final class AppInvite {
    public static final Api<Void> API = new Api<>("AppInvite.API");
    public static final Invitations AppInviteApi = new Invitations();

    public static final class Invitations {
        public PendingResult<AppInviteInvitationResult> getInvitation(GoogleApiClient client, Activity activity,
                boolean launchDeepLink) {
            return new PendingResult<>(new AppInviteInvitationResult(new Status(Status.CANCELED), null));
        }
    }
}
