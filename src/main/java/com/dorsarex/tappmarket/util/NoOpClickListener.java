package com.dorsarex.tappmarket.util;

import android.view.View;

/**
 * Click listener that doesn't do anything
 * (Use this e.g. for Snackbar action listeners)
 */
final class NoOpClickListener implements View.OnClickListener{

    /**
     * Stateless, so one shared instance serves every caller.
     */
    private static final NoOpClickListener instance = new NoOpClickListener();

    private NoOpClickListener() {}

    public static View.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(View v) {

    }
}
