package com.dorsarex.tappmarket.events;

/**
 * Each call to b() builds a new EventBus, so callers that keep separate results do not share
 * events.
 */
public enum EventBusProvider implements a.a.b_2<EventBus> {
    INSTANCE;

    public static a.a.b_2<EventBus> getInstance() {
        return INSTANCE;
    }

    @Override
    public EventBus b() {
        return createBus();
    }

    public EventBus createBus() {
        return new EventBus();
    }
}
