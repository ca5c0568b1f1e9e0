/*
 * A single instance is built by DaggerAppComponent and given to CatalogCacheFactory as its time
 * source.
 */
package com.dorsarex.tappmarket.application;

/**
 * Wall-clock time, behind a class so that caches can be given another clock.
 */
public class SystemClock {

    /**
     * Milliseconds since the epoch.
     */
    public long now() {
        return System.currentTimeMillis();
    }
}
