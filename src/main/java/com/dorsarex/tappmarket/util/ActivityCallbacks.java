package com.dorsarex.tappmarket.util;

import android.app.Activity;

/**
 * Lifecycle callbacks for monitoring activity states.
 */

public interface ActivityCallbacks {
    /**
     * Called when an activity becomes started.
     */
    void onActivityStarted(Activity activity);

    /**
     * Clears any state built from earlier callbacks.
     */
    void reset();

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);
}
