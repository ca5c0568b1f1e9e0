/*
 * Wraps an ImageViewerActivity as an RxJava no-argument action that shows the activity's share
 * progress on each call. Instances come only from create.
 */
package com.dorsarex.tappmarket.views;

import rx.functions.Action0;

final class ImageViewerNoArgAction implements Action0 {
    private final ImageViewerActivity activity;

    private ImageViewerNoArgAction(final ImageViewerActivity activity) {
        this.activity = activity;
    }

    public static Action0 create(final ImageViewerActivity activity) {
        return new ImageViewerNoArgAction(activity);
    }

    @Override
    public void call() {
        activity.showShareProgress();
    }
}
