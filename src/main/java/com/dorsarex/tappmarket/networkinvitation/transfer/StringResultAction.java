/*
 * RxJava callback that casts each emitted item to String and passes it to the activity's
 * onMessageChanged. An item that is not a String throws ClassCastException.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import rx.functions.Action1;

final class StringResultAction implements Action1 {
    private final NetworkTransferActivity activity;

    private StringResultAction(NetworkTransferActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(NetworkTransferActivity activity) {
        return new StringResultAction(activity);
    }

    @Override public void call(Object message) {
        this.activity.onMessageChanged((String)message);
    }
}
