/*
 * Wraps a BaseTopLevelActivity as an RxJava Action1 that passes each emitted Integer to
 * setMessageCount.
 */
package com.dorsarex.tappmarket.ui;

import rx.functions.Action1;

final class ActivityIntegerAction implements Action1 {
    private final BaseTopLevelActivity activity;

    private ActivityIntegerAction(BaseTopLevelActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(BaseTopLevelActivity activity) {
        return new ActivityIntegerAction(activity);
    }

    @Override
    public void call(Object count) {
        // Any item that is not an Integer fails this cast with ClassCastException.
        activity.setMessageCount((Integer) count);
    }
}
