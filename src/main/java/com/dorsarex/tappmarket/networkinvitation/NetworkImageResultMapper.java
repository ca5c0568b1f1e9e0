/*
 * Adapts a raw RxJava Func1 so that each NetworkImageResource in a stream is mapped to the
 * background URL that the join-network activity computes.
 */
package com.dorsarex.tappmarket.networkinvitation;

import com.dorsarex.tappmarket.networkinvitation.models.NetworkImageResource;

import rx.functions.Func1;

final class NetworkImageResultMapper implements Func1 {

    private final CreateEditJoinNetworkActivity activity;

    private NetworkImageResultMapper(CreateEditJoinNetworkActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(CreateEditJoinNetworkActivity activity) {
        return new NetworkImageResultMapper(activity);
    }

    @Override
    public Object call(Object networkImageResource) {
        // The raw Func1 takes Object, so an element of any other type fails here with
        // ClassCastException.
        return activity.getBackgroundUrl((NetworkImageResource) networkImageResource);
    }
}
