/*
 * Creates RxJava schedulers, each backed by its own new single-thread executor, so every returned
 * scheduler runs its work one task at a time, in order, on a single thread.
 */
package com.dorsarex.tappmarket.chat.schedule;

import java.util.concurrent.Executors;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class SchedulerModule
{
    Scheduler newSupportSubscribeScheduler()
    {
        return Schedulers.from(Executors.newSingleThreadExecutor());
    }

    Scheduler newSupportObserveScheduler()
    {
        return Schedulers.from(Executors.newSingleThreadExecutor());
    }

    Scheduler newChatIoScheduler()
    {
        return Schedulers.from(Executors.newSingleThreadExecutor());
    }

    Scheduler newChatMainScheduler()
    {
        return Schedulers.from(Executors.newSingleThreadExecutor());
    }
}
