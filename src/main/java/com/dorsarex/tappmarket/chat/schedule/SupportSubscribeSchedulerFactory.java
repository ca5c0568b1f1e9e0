/*
 * Supplies the support subscribe Scheduler to Dagger. get() forwards to provide(), which calls the
 * module's newSupportSubscribeScheduler on every request and rejects a null result, so nothing
 * here caches the scheduler.
 */
package com.dorsarex.tappmarket.chat.schedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

/**
 * Dagger factory that hands out the support subscribe scheduler; every get() asks the module again, which
 * makes a new executor.
 */
public final class SupportSubscribeSchedulerFactory implements Factory
{
    private final SchedulerModule module;

    public SupportSubscribeSchedulerFactory(SchedulerModule module)
    {
        // The assert runs only with assertions enabled; otherwise a null module is stored and
        // fails later in provide() with a NullPointerException.
        assert module != null;
        this.module = module;
    }

    public static Factory<Scheduler> create(SchedulerModule module)
    {
        return new SupportSubscribeSchedulerFactory(module);
    }

    public Scheduler provide()
    {
        // A null from the module fails here with a NullPointerException instead of reaching a
        // consumer.
        return Preconditions.checkNotNull(module.newSupportSubscribeScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get()
    {
        return provide();
    }
}
