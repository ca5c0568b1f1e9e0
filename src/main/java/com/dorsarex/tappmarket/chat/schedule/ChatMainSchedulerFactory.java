/*
 * Plugs SchedulerModule.newChatMainScheduler into the Dagger graph. get() calls provide(), which
 * asks the module for a scheduler and rejects null; create is the static constructor.
 */
package com.dorsarex.tappmarket.chat.schedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

/**
 * Dagger factory that hands out the chat main scheduler; every get() asks the module again, which
 * builds a new single-thread executor.
 */
public final class ChatMainSchedulerFactory implements Factory
{
    private final SchedulerModule module;

    public ChatMainSchedulerFactory(SchedulerModule module)
    {
        // Checked only when assertions are enabled; otherwise a null module surfaces as a
        // NullPointerException on the first provide().
        assert module != null;
        this.module = module;
    }

    public static Factory<Scheduler> create(SchedulerModule module)
    {
        return new ChatMainSchedulerFactory(module);
    }

    public Scheduler provide()
    {
        // A null from the module fails here with a NullPointerException instead of reaching a
        // consumer.
        return Preconditions.checkNotNull(module.newChatMainScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get()
    {
        return provide();
    }
}
