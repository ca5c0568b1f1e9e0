/*
 * A base for Robolectric tests that starts one BackendServer from the seed file per test class,
 * passes its address to the app through system properties, and makes Rx run its work inline.
 * Everything is set up in @BeforeClass, before any test starts the app, and is undone in
 * @AfterClass, which clears the properties and resets the hooks. Subclasses reach the running app
 * through its AppComponent to sign in, read the balance and drain the main looper.
 */
package com.dorsarex.tappmarket.testing;

import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.backend.BackendServer;
import com.dorsarex.tappmarket.models.user.User;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Runs the app under Robolectric against the backend stand-in on this machine. Rx work runs on
 * the calling thread, so each request has finished when the call that started it returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    /**
     * Static and shared by every test in the class; a test that stops it must start it again for
     * the tests after it.
     */
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = new BackendServer("stubs/backend/seed.json");
        backend.start();
        System.setProperty("tappmarket.api.url", backend.baseUrl());
        // The pictures that the app names (util/MarketUrls) come from the stand-in too.
        System.setProperty("tappmarket.image.url", backend.baseUrl().replaceFirst("/api/1/$", ""));
        // Android's runtime sets the default user agent; the app's user-agent interceptor reads it.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        runRxOnCallingThread();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("tappmarket.api.url");
        System.clearProperty("tappmarket.image.url");
        // Resets both hook sets so classes that run later without this base get the real
        // schedulers.
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
    }

    /** Set before the app starts, as the app keeps schedulers in the objects it builds then. */
    private static void runRxOnCallingThread() {
        // Maps every scheduler kind to immediate, so a subscribeOn(io) in the app runs inline on
        // the test thread.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        RxJavaHooks.setOnComputationScheduler(scheduler -> Schedulers.immediate());
        RxJavaHooks.setOnNewThreadScheduler(scheduler -> Schedulers.immediate());
        // RxAndroidPlugins accepts only one registered hook and throws on a second, so the old one
        // is cleared first.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
    }

    protected static AppComponent app() {
        return TappMarketApplication.getComponent();
    }

    /** Signs in through the app's own account service, as the sign-in screen does. */
    protected static User signIn(String username, String password) {
        // toBlocking().single() waits for exactly one emitted user and fails on none or more; idle
        // then runs the callbacks the sign-in posted.
        User user = app().getAppConfig().signIn(username, password).toBlocking().single();
        idle();
        return user;
    }

    /** The signed-in user's balance, as the backend holds it. */
    protected static long balance() {
        // Blocks for a single reply from the app's own service, so it reads the balance as the
        // backend holds it after earlier requests.
        return app().getTappMarketService().loadBalance().toBlocking().single().balance;
    }

    /** Runs what the main looper has queued, such as map callbacks. */
    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }
}
