/*
 * A shared, stateless Func1 that converts each BaseEvent through the static
 * BaseTopLevelActivity.mapEvent.
 */
package com.dorsarex.tappmarket.ui;

import com.dorsarex.tappmarket.events.BaseEvent;

import rx.functions.Func1;

final class TopLevelEventMapper implements Func1 {
    private static final TopLevelEventMapper INSTANCE = new TopLevelEventMapper();

    private TopLevelEventMapper() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object event) {
        // Items that are not BaseEvent fail this cast and error the stream.
        return BaseTopLevelActivity.mapEvent((BaseEvent) event);
    }
}
