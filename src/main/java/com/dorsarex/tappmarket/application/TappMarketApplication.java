/*
 * Application entry point that builds the Dagger AppComponent and exposes it, the application
 * instance and helper calls through static accessors. In onCreate, the Facebook SDK is set up
 * first and the component is built next. The instance and Picasso setup read the component, so
 * they come after it. Then come the location service, lifecycle callbacks, analytics user
 * properties, GCM registration and, on API 25 and above, launcher shortcuts based on the current
 * user. The static accessors work only after onCreate has assigned instance and component.
 */
package com.dorsarex.tappmarket.application;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.multidex.MultiDexApplication;

import com.localytics.android.LocalyticsActivityLifecycleCallbacks;
import com.squareup.picasso.Picasso;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.injection.AppContextHolder;
import com.dorsarex.tappmarket.network.SessionHeaderInterceptor;
import com.dorsarex.tappmarket.util.AnalyticsWorkerThread;
import com.dorsarex.tappmarket.util.AppInfoUtils;
import com.dorsarex.tappmarket.locationAnnouncement.tracking.LocationTrackingService;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkActivity;
import com.dorsarex.tappmarket.push.GcmRegistrationService;
import com.dorsarex.tappmarket.supersearch.SearchActivity;
import com.dorsarex.tappmarket.ui.salesHistory.PaymentHistoryActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class TappMarketApplication extends MultiDexApplication {

    /**
     * Assigned in onCreate after the component is built; isNetworkConnected and both GCM starters
     * dereference it.
     */
    private static TappMarketApplication instance;
    /**
     * Null until onCreate builds it, so getAppContext and getComponent callers must run after
     * application start-up.
     */
    private static AppComponent component;

    private com.facebook.CallbackManager callbackManager;

    public static AppComponent getComponent() {
        return component;
    }

    /**
     * The shortcut ID comes from the icon resource ("id " plus its int value), so each icon gives
     * one distinct ID. The intent needs an action, because the shortcut builder rejects intents
     * without one.
     */
    @TargetApi(25)
    private ShortcutInfo buildShortcut(Class<?> cls, int title, int icon) {

        Intent intent = new Intent(this, cls);
        intent.setAction(Intent.ACTION_VIEW);

        return new ShortcutInfo.Builder(this, "id " + icon)
                .setShortLabel(getString(title))
                .setLongLabel(getString(title))
                .setIcon(Icon.createWithResource(this, icon))
                .setIntent(intent)
                .build();
    }

    /**
     * Rebuilds the dynamic shortcuts from scratch: it clears them, publishes the enabled list,
     * then passes the collected IDs to disableShortcuts.
     */
    @TargetApi(25)
    private void updateShortcuts(User currentUser) {

        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
        // Clears shortcuts left from a previous launch so that an earlier login state does not
        // linger.
        shortcutManager.removeAllDynamicShortcuts();

        List<ShortcutInfo> enabledShortcuts = new ArrayList<>();
        List<String> disabledShortcuts = new ArrayList<>();

        ShortcutInfo searchShortcut = buildShortcut(SearchActivity.class,
                R.string.search,
                R.drawable.ic_search_accent_24dp_circle);

        ShortcutInfo networkShortcut = buildShortcut(NetworkActivity.class,
                R.string.activity_network_name,
                R.drawable.ic_network_accent_24dp_circle);

        ShortcutInfo paymentsShortcut = buildShortcut(PaymentHistoryActivity.class,
                R.string.payments_button,
                R.drawable.ic_payment_accent_24dp_circle);


        enabledShortcuts.add(searchShortcut);
        enabledShortcuts.add(networkShortcut);
        enabledShortcuts.add(paymentsShortcut);

        // With a user, the network shortcut is disabled only when the user neither owns nor
        // belongs to a network. With no user, both payments and network are disabled, and search
        // always stays available.
        if (currentUser != null) {

            if (!currentUser.networkOwner && !currentUser.networkMember) {
                disabledShortcuts.add(networkShortcut.getId());
            } else {
                enabledShortcuts.add(networkShortcut);
            }

        } else {
            disabledShortcuts.add(paymentsShortcut.getId());
            disabledShortcuts.add(networkShortcut.getId());
        }

        // Publishing happens before disabling, so the disable call acts on shortcuts that are
        // already registered.
        shortcutManager.setDynamicShortcuts(enabledShortcuts);
        shortcutManager.disableShortcuts(disabledShortcuts);
    }

    /**
     * Holder idiom: the worker thread is created the first time getSettings touches this class,
     * and class initialization runs that creation only once.
     */
    private static class ComponentHolder {

        static final AnalyticsWorkerThread instance = new AnalyticsWorkerThread();

    }

    /**
     * Forwards to the shared AnalyticsWorkerThread, passing the queue flag through unchanged.
     */
    public static void post(Runnable task, boolean queue) {
        getInstance().getSettings().post(task, queue);
    }

    /**
     * Reads the context from the component, so it throws NullPointerException if called before
     * onCreate has built the component.
     */
    public static Context getAppContext() {
        return component.getContext();
    }

    public static TappMarketApplication getInstance() {
        return instance;
    }

    public static boolean isNetworkConnected() {
        return instance.hasNetworkConnection();
    }

    private void initHook() {
    }

    /**
     * Gives Picasso its own OkHttp client. Image requests pass through SessionHeaderInterceptor,
     * built from the token store and app version code. Nothing is set up when the component is
     * still null.
     */
    private void initPicasso() {


        if (component != null) {

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            builder.addInterceptor(new SessionHeaderInterceptor(getComponent().getTokenStore(), AppInfoUtils.getVersionCode(this)));
            // 52428800 bytes is 50 × 1024 × 1024, a 50 MiB disk cache in picasso_cache under the
            // app cache directory.
            builder.cache(new Cache(new File(getCacheDir(), "picasso_cache"), 52428800L));
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);

            Picasso picasso = new Picasso.Builder(this)
                    .downloader(new com.jakewharton.picasso.OkHttp3Downloader(builder.build()))
                    .build();

            // setSingletonInstance throws IllegalStateException if a singleton already exists.
            // Catching it keeps the existing Picasso instance.
            try {
                Picasso.setSingletonInstance(picasso);
            } catch (IllegalStateException ex) {
                // do nothing
            }
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Reads the installed package's version code. NameNotFoundException for the app's own package
     * is rethrown as an unchecked exception.
     */
    public int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Returns false when there is no active network, or when the active one is not connected.
     */
    public boolean hasNetworkConnection() {
        ConnectivityManager connMgr = (ConnectivityManager)
                this.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public AnalyticsWorkerThread getSettings() {
        return ComponentHolder.instance;
    }

    public com.facebook.CallbackManager getCallbackManager() {
        return callbackManager;
    }

    /**
     * Uses the static instance, so it works only after onCreate has set it. The forced variant
     * below passes true for the same service.
     */
    public void startGcmRegistration() {
        startService(GcmRegistrationService.createRegistrationIntent(instance));
    }

    public void startGcmRegistrationForced() {
        startService(GcmRegistrationService.createRegistrationIntent(instance, true));
    }

    @Override
    public void onCreate() {

        super.onCreate();

        initHook();

        // Set up before the component is built, because the component supplies the Facebook
        // CallbackManager read just after.
        com.facebook.FacebookSdk.sdkInitialize(getApplicationContext());

        component = DaggerAppComponent.builder()
                .initialize(new AppContextHolder(this))
                .build();

        callbackManager = getComponent().getCallbackManager();

        // Assigned only after the component exists; the helpers that use instance depend on both.
        instance = this;

        initPicasso();

        startService(new Intent(this, LocationTrackingService.class));

        this.registerActivityLifecycleCallbacks(new LocalyticsActivityLifecycleCallbacks(this));

        // Null when nobody is logged in. That case selects forced GCM registration and the reduced
        // shortcut set.
        User currentUser = getComponent().getUserRepository().getCurrentUser();
        getComponent().getAnalyticsTracker().setUserProperties(currentUser);

        if (currentUser != null) {
            startGcmRegistration();
        } else {
            startGcmRegistrationForced();
        }

        // ShortcutManager exists from API 25 (N_MR1), which matches the @TargetApi on the shortcut
        // helpers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            updateShortcuts(currentUser);
        }

        if (getComponent().getUserRepository().getCurrentUser() != null) {
            startGcmRegistration();
        } else {
            startGcmRegistrationForced();
        }

    }

}
