/*
 * Wraps a BaseTopLevelActivity as an RxJava Action1 so that each emitted event is forwarded to its
 * onChatEvent.
 */
package com.dorsarex.tappmarket.ui;

import com.dorsarex.tappmarket.events.BaseEvent;

import rx.functions.Action1;

final class ActivityEventAction implements Action1 {
    private final BaseTopLevelActivity activity;

    private ActivityEventAction(BaseTopLevelActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(BaseTopLevelActivity activity) {
        return new ActivityEventAction(activity);
    }

    @Override
    public void call(Object event) {
        // The cast is unchecked, so an item that is not a BaseEvent throws ClassCastException.
        activity.onChatEvent((BaseEvent) event);
    }
}
