/*
 * Wraps an ImageViewerActivity as an RxJava callback that passes each received image Uri to the
 * activity's shareImage. The private constructor routes all construction through create.
 */
package com.dorsarex.tappmarket.views;

import android.net.Uri;

import rx.functions.Action1;

final class ImageViewerUriAction implements Action1<Uri> {
    private final ImageViewerActivity activity;

    private ImageViewerUriAction(final ImageViewerActivity activity) {
        this.activity = activity;
    }

    public static Action1<Uri> create(final ImageViewerActivity activity) {
        return new ImageViewerUriAction(activity);
    }

    @Override
    public void call(Uri imageUri) {
        this.activity.shareImage(imageUri);
    }
}
