/*
 * Zip function for the regional notification that holds no state, so one instance is shared. It
 * combines the unread count with the fetched bitmap into one NotificationImage; note that the
 * constructor takes the bitmap first.
 */
package com.dorsarex.tappmarket.push;

import android.graphics.Bitmap;

import rx.functions.Func2;

final class NotificationImageZipper implements Func2<Integer, Bitmap, GcmPushListenerService.NotificationImage> {
    private static final NotificationImageZipper INSTANCE = new NotificationImageZipper();

    private NotificationImageZipper() {
    }

    static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public GcmPushListenerService.NotificationImage call(Integer integer, Bitmap bitmap) {
        return new GcmPushListenerService.NotificationImage(bitmap, integer);
    }
}
