package com.dorsarex.tappmarket.ui;

import rx.functions.Action1;

/**
 * Routes stream errors to the activity's drawer error handler.
 */
final class ErrorAction implements Action1 {
    private final BaseTopLevelActivity activity;

    private ErrorAction(BaseTopLevelActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(BaseTopLevelActivity activity) {
        return new ErrorAction(activity);
    }

    @Override
    public void call(Object error) {
        activity.onDrawerError((Throwable) error);
    }
}
