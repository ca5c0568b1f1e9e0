package com.dorsarex.tappmarket.events;

/**
 * Each call to get() builds a new EventBus, so callers that keep separate results do not share
 * events.
 */
public enum EventBusProvider implements dagger.internal.Factory<EventBus> {
    INSTANCE;

    public static dagger.internal.Factory<EventBus> getInstance() {
        return INSTANCE;
    }

    @Override
    public EventBus get() {
        return createBus();
    }

    public EventBus createBus() {
        return new EventBus();
    }
}
