/*
 * On a Firebase token refresh, this starts GcmRegistrationService with refresh_instance_id set.
 * That makes it drop the cached token, fetch a fresh one and register it.
 */
package com.dorsarex.tappmarket.push;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class GcmInstanceIDListenerService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, GcmRegistrationService.class);
        intent.putExtra("refresh_instance_id", true);
        startService(intent);
    }
}
