package com.dorsarex.tappmarket.testing;

import android.view.View;

/** Taps a view as a finger would, which reaches only a view that is shown and enabled. */
public final class Taps {
    private Taps() {
    }

    public static void tap(View view) {
        if (!view.isShown() || !view.isEnabled()) {
            throw new AssertionError("cannot tap " + view + (view.isShown() ? ": disabled" : ": not shown"));
        }
        view.performClick();
    }
}
