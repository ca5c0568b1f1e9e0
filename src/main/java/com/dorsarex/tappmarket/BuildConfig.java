package com.dorsarex.tappmarket;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Build constants, written by hand since the Maven build generates no BuildConfig.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.dorsarex.tappmarket";

    /**
     * How much of each HTTP exchange the client logs; a release build logs nothing.
     */
    public static final HttpLoggingInterceptor.Level LOG_LEVEL =
            DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;

    private BuildConfig() {
    }
}
