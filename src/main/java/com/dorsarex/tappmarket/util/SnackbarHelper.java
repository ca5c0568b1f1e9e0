package com.dorsarex.tappmarket.util;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dorsarex.tappmarket.R;

public class SnackbarHelper {
    /**
     * Requires R.id.fragment_container in the activity layout. Stays until dismissed; the returned
     * snackbar is the caller's handle for dismissing it.
     */
    public static Snackbar showOfflineSnackbar(Activity activity) {
        // The action does nothing on click, but Snackbar dismisses itself when its action is
        // tapped, so it works as a close button.
        Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.fragment_container), R.string.offline_snackbar_text, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.offline_snackbar_action, NoOpClickListener.getInstance());

        // Set color of action text
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.offline_snackbar_action));

        // Show
        snackbar.show();

        return snackbar;
    }

    /**
     * Make a snackbar but don't show it
     *
     * @param activity top-level activity
     * @param message message to show on snackbar
     * @param actionMessage message for action button
     * @param duration duration of snackbar
     * @param actionClickListener listener called for action button
     * @return made snackbar
     */
    public static Snackbar makeSnackbar(Activity activity, String message, String actionMessage, int duration, View.OnClickListener actionClickListener) {
        // Same container requirement as showOfflineSnackbar; callers must call show() themselves.
        return Snackbar.make(activity.findViewById(R.id.fragment_container), message, duration)
                .setAction(actionMessage, actionClickListener);
    }

    /**
     * Show a simple snackbar
     *
     * @param activity top-level activity
     * @param message message to show on snackbar
     * @param actionMessage message for action button
     * @param duration duration of snackbar
     * @param actionClickListener listener called for action button
     */
    public static void showSnackbar(Activity activity, String message, String actionMessage, int duration, View.OnClickListener actionClickListener) {
        makeSnackbar(activity, message, actionMessage, duration, actionClickListener).show();
    }
}
