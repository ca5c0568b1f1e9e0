/*
 * Plugs SchedulerModule.newSupportObserveScheduler into the Dagger graph. get() delegates to
 * provide(), which asks the module for a scheduler and rejects a null result; create is the static
 * constructor.
 */
package com.dorsarex.tappmarket.chat.schedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

/**
 * Dagger factory that hands out the support observe scheduler; every get() asks the module again, which
 * makes a new executor.
 */
public final class SupportObserveSchedulerFactory implements Factory
{
    private final SchedulerModule module;

    public SupportObserveSchedulerFactory(SchedulerModule module)
    {
        // Checked only with JVM assertions enabled; otherwise a null module fails with a
        // NullPointerException on the first provide().
        assert module != null;
        this.module = module;
    }

    public static Factory<Scheduler> create(SchedulerModule module)
    {
        return new SupportObserveSchedulerFactory(module);
    }

    public Scheduler provide()
    {
        // A null from the module fails here with a NullPointerException instead of reaching a
        // consumer.
        return Preconditions.checkNotNull(module.newSupportObserveScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get()
    {
        return provide();
    }
}
