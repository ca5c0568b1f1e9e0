/*
 * Passes each string emitted by an RxJava stream to the join-network activity, which loads it as
 * the background image.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action1;

final class StringResultConsumer implements Action1<String> {

    private final CreateEditJoinNetworkActivity activity;

    private StringResultConsumer(CreateEditJoinNetworkActivity activity) {
        this.activity = activity;
    }

    public static Action1<String> create(CreateEditJoinNetworkActivity activity) {
        return new StringResultConsumer(activity);
    }

    @Override
    public void call(String networkImage) {
        // Runs once for each emitted string, so later emissions replace the image loaded by
        // earlier ones.
        activity.loadBackgroundImage(networkImage);
    }
}
