/*
 * Wraps a BaseTopLevelActivity as an RxJava Action0, so a no-argument signal calls resetDrawer on
 * that activity.
 */
package com.dorsarex.tappmarket.ui;

import rx.functions.Action0;

final class ActivityNoArgAction implements Action0 {
    private final BaseTopLevelActivity activity;

    private ActivityNoArgAction(BaseTopLevelActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new wrapper that holds a strong reference to the activity.
     */
    public static Action0 create(BaseTopLevelActivity activity) {
        return new ActivityNoArgAction(activity);
    }

    @Override
    public void call() {
        activity.resetDrawer();
    }
}
