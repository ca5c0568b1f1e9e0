/*
 * Stand-in for Firebase Performance's AppStartTrace, which no package registry serves for the
 * support library. It records when the first screen went through each start step.
 */
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

public class AppStartTrace {
    private static final Map<String, Long> times = new LinkedHashMap<>();

    private static synchronized void mark(String step, String activity) {
        if (!times.containsKey(step)) {
            // Kept in memory only; Firebase Performance sends the start trace to its backend.
            times.put(step, SystemClock.elapsedRealtime());
        }
    }

    public static void setLauncherActivityOnCreateTime(String activity) {
        mark("create", activity);
    }

    public static void setLauncherActivityOnStartTime(String activity) {
        mark("start", activity);
    }

    public static void setLauncherActivityOnResumeTime(String activity) {
        mark("resume", activity);
    }
}
