/*
 * Reads the resources' DisplayMetrics on every call, so values follow the current configuration.
 * Width and height swap on rotation. getScreenSize returns the same value as getScreenHeight.
 */
package com.dorsarex.tappmarket.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen measurements in pixels, from the context's display metrics.
 */
public final class ScreenUtils {

    /**
     * Share of the screen's shorter side that a QR code takes.
     */
    private static final float QR_SIZE_FRACTION = 0.7f;

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The screen's height in pixels; small screens (800 or less) get the compact layouts.
     */
    public static int getScreenSize(Context context) {
        return getScreenHeight(context);
    }

    /**
     * Side in pixels of a square QR code that fits the screen with a margin.
     */
    public static int getQrSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Using the shorter side keeps the square on screen in either orientation. For example,
        // 1080x1920 gives round(1080 * 0.7) = 756.
        return Math.round(Math.min(metrics.widthPixels, metrics.heightPixels) * QR_SIZE_FRACTION);
    }
}
