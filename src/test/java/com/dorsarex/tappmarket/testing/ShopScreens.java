/*
 * Helpers that read a Robolectric screen as its user would. They lay the window out at phone size,
 * walk the view tree depth-first to collect or find visible text, tap by text, wait for pictures
 * and animations through the main looper, and follow recorded activity starts. texts and withText
 * lay out first so lists bind their rows. The two main-thread methods change global RxAndroid
 * state, so mainThreadAsPhone must be paired with mainThreadImmediate.
 */
package com.dorsarex.tappmarket.testing;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Reads what a screen shows and which screen it started. */
public final class ShopScreens {
    private ShopScreens() {
    }

    public static List<String> texts(Activity activity) {
        layout(activity);
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is gone or invisible hides its whole subtree, so none of its children's
        // texts are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit boxes are TextViews too, so their text is collected; empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\u00a0', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in order, depth-first, so list positions follow the tree order
            // that tests compare with indexOf.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Lays the window out on a phone-sized screen, so lists create their rows. */
    public static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    /** Lays a window's root out 480×800, as a phone's screen. */
    public static void layout(View root) {
        // EXACTLY forces the size whatever the views' layout params ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** Back, as the phone's key, then the frames of what it starts, such as a drawer sliding shut. */
    public static void pressBack(Activity activity) {
        activity.onBackPressed();
        settle(activity);
    }

    /** Runs the window's frames for a while, so that what slides, such as a drawer, comes to rest. */
    public static void settle(Activity activity) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Forty 16 ms frames advance the clock by 640 ms, drawing each frame so that animations
        // step.
        for (int frame = 0; frame < 40; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /**
     * The picture view of the id once a picture shows in it. Pictures load on threads of their own
     * and reach the screen through the main looper as time passes, as on a phone.
     */
    public static ImageView shownPicture(Activity activity, int id) throws InterruptedException {
        // Up to 100 rounds, each sleeping 50 ms of real time for the loading threads and advancing
        // the looper by 100 ms, so the wait is about 5 s real and 10 s on the looper.
        for (int i = 0; i < 100; i++) {
            layout(activity);
            ImageView view = activity.findViewById(id);
            // The view must exist, be shown, have width from layout and have a drawable, so a
            // placeholder-less empty view does not count.
            if (view != null && view.isShown() && view.getWidth() > 0 && view.getDrawable() != null) {
                return view;
            }
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        throw new AssertionError("no picture shows in " + activity.getResources().getResourceEntryName(id));
    }

    /** The title that the screen's toolbar shows. */
    public static String toolbarTitle(Activity activity) {
        // String.valueOf gives "null" for a missing title instead of throwing.
        return String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    }

    /** The visible view whose text is the given one. */
    public static View withText(Activity activity, String text) {
        layout(activity);
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals requires the whole text to match, and the first match in tree order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing the text, or its nearest clickable parent, as a tap would. */
    public static void click(Activity activity, String text) {
        View view = withText(activity, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(activity));
        }
        // Climbs until a clickable view is found or the parent is no longer a View; if nothing is
        // clickable, the topmost view is tapped.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /**
     * Delivers main-thread results through the main looper, as on a phone, so a screen that asks
     * in onCreate and listens from onResume gets its answer; {@link #mainThreadImmediate} undoes it.
     */
    public static void mainThreadAsPhone() {
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                // A null from the hook makes RxAndroid use its default scheduler backed by the
                // main Looper.
                return null;
            }
        });
        // AndroidSchedulers caches its main-thread scheduler, so the reset makes the next
        // mainThread() call read the new hook.
        AndroidSchedulers.reset();
    }

    /**
     * Restores the inline main-thread delivery that BackendTest installs.
     */
    public static void mainThreadImmediate() {
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        AndroidSchedulers.reset();
    }

    /** Puts an app of the package on the phone that answers the filter's intents, as a phone has one. */
    public static void installApp(String packageName, IntentFilter filter) {
        // Only the package and the filter matter for resolving; the activity's name just has to be
        // unique within the package.
        ComponentName app = new ComponentName(packageName, packageName + ".Main");
        // An implicit startActivity adds CATEGORY_DEFAULT, and a filter without that category
        // would not match it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    public static Intent nextStarted() {
        // Each call consumes one recorded start and returns null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Taking the intent removes it, so a second follow from the same screen sees the next
        // recorded start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName() + ", not " + expected.getName());
        }
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        // Runs work posted during create and resume, so callers read a screen that has already
        // applied its first results.
        ShadowLooper.idleMainLooper();
        return activity;
    }
}
