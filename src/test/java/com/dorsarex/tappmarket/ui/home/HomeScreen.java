/*
 * Test helpers that start HomeActivity the way a phone's launcher would and read what its screen
 * shows. start() marks onboarding as shown before building home, so home stays open instead of
 * handing off to the tour. launch() is start() for callers that only need the activity. The other
 * helpers tap tabs, the drawer toggle or a drawer row through the shared tap and follow utilities,
 * and list the visible drawer rows, all after letting the main looper run.
 */
package com.dorsarex.tappmarket.ui.home;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.support.v7.widget.Toolbar;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.util.AppPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Starts home as the launcher does and reads what its screen shows. */
public final class HomeScreen {
    private HomeScreen() {
    }

    /** The intent the phone's launcher sends, from the manifest. */
    public static Intent launcherIntent() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry for this package, so it is the same intent a
        // real launch sends.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Home on a later run, after onboarding was shown once. */
    public static HomeActivity launch() {
        return start().get();
    }

    public static ActivityController<HomeActivity> start() {
        // Must run before setup: on a first run home finishes and starts the onboarding tour, as
        // OnboardingTest shows.
        AppPrefs.instance.markOnboardingShowed(RuntimeEnvironment.getApplication());
        // Returns the controller, so callers can also recreate or save home's state.
        return Robolectric.buildActivity(HomeActivity.class, launcherIntent()).setup();
    }

    /** Home on a later run, then the screen that the drawer's row opens. */
    public static <T extends Activity> T openFromDrawer(int row, Class<T> screen) {
        HomeActivity home = launch();
        // Lets home's queued work finish so the drawer row is in place before its container is
        // tapped.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        tap(home.findViewById(row).findViewById(R.id.drawerItemContainer));
        return ShopScreens.follow(home, screen);
    }

    /** Taps the toolbar's drawer toggle, its first image button, and lets the drawer slide open. */
    public static void openDrawer(HomeActivity home) {
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar);
        // Takes the first ImageButton among the toolbar's children. If there is none, nothing is
        // tapped but the drawer is still settled.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                tap(toolbar.getChildAt(i));
                break;
            }
        }
        ShopScreens.settle(home);
    }

    public static void tab(HomeActivity home, int itemId) {
        tap(home.findViewById(itemId));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The tab fragment on screen. */
    public static android.support.v4.app.Fragment shownTab(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Ids of the drawer rows shown, in order. */
    public static List<Integer> drawerItems(Activity activity) {
        ViewGroup items = (ViewGroup) activity.findViewById(R.id.drawer_items);
        List<Integer> ids = new ArrayList<>();
        // Starts at 1, so the first child is never counted as a row. Hidden rows are left out, so
        // the list reflects what the signed-in state shows.
        for (int i = 1; i < items.getChildCount(); i++) {
            if (items.getChildAt(i).getVisibility() == View.VISIBLE) {
                ids.add(items.getChildAt(i).getId());
            }
        }
        return ids;
    }
}
