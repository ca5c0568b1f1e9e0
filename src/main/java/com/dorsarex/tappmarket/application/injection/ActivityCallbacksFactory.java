/*
 * Dagger provider that calls provideActivityCallbacks on the module each time provide or get runs.
 * A null result fails with a NullPointerException carrying the message below.
 */
package com.dorsarex.tappmarket.application.injection;

import com.dorsarex.tappmarket.util.ActivityCallbacks;

/**
 * Provider around ActivityCallbacksModule; nothing is cached, so each call yields a new ActivityCallbacks
 * object.
 */
public final class ActivityCallbacksFactory implements dagger.internal.Factory {
    private final ActivityCallbacksModule module;

    public ActivityCallbacksFactory(ActivityCallbacksModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    /**
     * Typed entry point; it only forwards to the constructor.
     */
    public static dagger.internal.Factory<ActivityCallbacks> create(ActivityCallbacksModule module) {
        return new ActivityCallbacksFactory(module);
    }

    public ActivityCallbacks provide() {
        // A null from the module is rejected here rather than passed on.
        return dagger.internal.Preconditions.checkNotNull(module.provideActivityCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // get returns Object because the class implements the raw Factory type, so callers of get
        // must cast back to ActivityCallbacks.
        return provide();
    }
}
