package com.dorsarex.tappmarket.events;

/**
 * Common supertype so one bus subject can carry every event kind.
 */
public abstract class BaseEvent {
    /**
     * Base type for events posted to {@link EventBus}.
     */
    public BaseEvent() {

    }
}
