package com.dorsarex.tappmarket.networkinvitation.transfer;

import android.view.View;

/**
 * Forwards clicks to the activity's onMessageClicked handler. It holds a strong reference to the activity.
 */
final class NetworkTransferClickListenerI implements View.OnClickListener {
    private final NetworkTransferActivity activity;

    private NetworkTransferClickListenerI(NetworkTransferActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NetworkTransferActivity activity) {
        return new NetworkTransferClickListenerI(activity);
    }

    @Override public void onClick(View view) {
        this.activity.onMessageClicked(view);
    }
}
