/*
 * Sends each error from the background loading stream to the static error handler of the
 * join-network activity.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action1;

final class ThrowableConsumer implements Action1<Throwable> {

    /**
     * One shared instance serves every caller because the consumer holds no state.
     */
    private static final ThrowableConsumer INSTANCE = new ThrowableConsumer();

    private ThrowableConsumer() {}

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        CreateEditJoinNetworkActivity.onBackgroundLoadError(throwable);
    }
}
