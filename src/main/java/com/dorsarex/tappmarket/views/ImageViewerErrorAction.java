/*
 * Adapts an ImageViewerActivity into an RxJava error callback that hands each received throwable
 * to the activity's share-failure handler. The constructor is private, so instances come only from
 * create.
 */
package com.dorsarex.tappmarket.views;

import rx.functions.Action1;

final class ImageViewerErrorAction implements Action1<Throwable> {
    private final ImageViewerActivity activity;

    private ImageViewerErrorAction(final ImageViewerActivity activity) {
        this.activity = activity;
    }

    public static Action1<Throwable> create(final ImageViewerActivity activity) {
        return new ImageViewerErrorAction(activity);
    }

    @Override
    public void call(final Throwable e) {
        activity.onShareFailed(e);
    }
}
