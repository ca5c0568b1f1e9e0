package com.dorsarex.tappmarket.util;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class FragmentHosts {
    /**
     * Returns the parent fragment if it implements kind, otherwise the activity if it does,
     * otherwise null.
     */
    public static <T> T findHost(Fragment fragment, Class<T> kind) {
        T host = null;

        // Try to find the closest host up the hierarchy
        // Check if the parent fragment is a host
        Fragment parent = fragment.getParentFragment();
        // The parent takes precedence, so nested fragments report to the nearest host.
        if (parent != null && kind.isInstance(parent)) {
            host = kind.cast(parent);
        } else {
            // Check if the activity is a host
            Activity activity = fragment.getActivity();
            if (activity != null && kind.isInstance(activity)) {
                host = kind.cast(activity);
            }
        }
        return host;
    }
}
