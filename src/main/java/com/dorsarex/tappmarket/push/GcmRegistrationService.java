package com.dorsarex.tappmarket.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.models.notification.InstanceId;

import java.io.IOException;

/**
 * Fetches, caches and sends the FCM token, or deletes it on logout. Cache lives in
 * "prefGcmRegistration".
 */
public class GcmRegistrationService extends IntentService {
    static final String TAG = "GcmRegistrationService";
    private static final String SHOULD_REMOVE_TOKEN = "SHOULD_REMOVE_TOKEN";

    public GcmRegistrationService() {
        super("GcmRegistrationService");
    }

    public static Intent createRegistrationIntent(Context context) {
        return createRegistrationIntent(context, false);
    }

    public static Intent createRegistrationIntent(Context context, boolean logOut) {
        Intent intent = new Intent(context, GcmRegistrationService.class);
        // true means logout: the instance id is deleted instead of registering.
        intent.putExtra(SHOULD_REMOVE_TOKEN, logOut);
        return intent;
    }

    private void registerInstanceId(String token) {
        TappMarketApplication.getComponent().getAnalyticsTracker().updatePushRegistrationId(token);
        InstanceId instanceId = new InstanceId(token);
        // The cached token is handed to the push tracker before the server call, so it is set even
        // when that call fails.
        TappMarketApplication.getComponent().getTappMarketService().addNewInstanceId(instanceId)
                .retry(3) // retry up to 3 times
                .subscribe(
                        RegistrationSuccessAction.getInstance(),
                        RegistrationErrorAction.getInstance()
                );
    }

    /**
     * Either deletes the FCM instance id and clears the cached token, or registers the cached token
     * with the server. A missing or outdated cached token is fetched anew and cached.
     */
    @Override
    public void onHandleIntent(Intent intent) {
        SharedPreferences sharedPrefs = TappMarketApplication.getAppContext()
                .getSharedPreferences("prefGcmRegistration", MODE_PRIVATE);
        final boolean logOut = intent.getBooleanExtra(SHOULD_REMOVE_TOKEN, false);
        if (logOut) {
            try {
                FirebaseInstanceId.getInstance().deleteInstanceId();
                Log.d(TAG, "FCM token removed");
            } catch (IOException e) {
                Log.d(TAG, "FCM token removal failed: ", e);
            }
            // The cache is cleared even if deletion failed, so the next registration fetches a new
            // token.
            sharedPrefs.edit().putString("gcmToken", null).apply();
            return;
        }
        String token = sharedPrefs.getString("gcmToken", null);
        int appVersion = sharedPrefs.getInt("gcmAppVersion", -1);
        int currentVersion = TappMarketApplication.getInstance().getVersionCode();
        boolean shouldRefreshInstance = intent.getBooleanExtra("refresh_instance_id", false);
        // An app update or an explicit refresh invalidates the cached token; -1 means none was
        // ever stored.
        if (appVersion == -1 || appVersion != currentVersion || shouldRefreshInstance) {
            token = null;
        }
        if (token == null) {
            try {
                // The fetched token is cached and sent below. It may also be null if not yet
                // available.
                String refreshedToken = FirebaseInstanceId.getInstance().getToken();
                Log.d(TAG, "FCM token refreshed");
                sharedPrefs.edit()
                        .putString("gcmToken", refreshedToken)
                        .putInt("gcmAppVersion", currentVersion)
                        .putBoolean("sentTokenToServer", false)
                        .apply();
                token = refreshedToken;
            } catch (Exception e) {
                // a token that cannot be fetched is simply not cached
            }
        }
        // The valid cached token, or the one just fetched, is sent to the server.
        if (token != null) {
            registerInstanceId(token);
        }
    }
}
