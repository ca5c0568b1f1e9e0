package com.dorsarex.tappmarket.networkinvitation.transfer;

import android.view.View;

/**
 * Forwards clicks to the activity's onTryAgainClicked handler. It holds a strong reference to the activity.
 */
final class NetworkTransferClickListenerK implements View.OnClickListener {
    private final NetworkTransferActivity activity;

    private NetworkTransferClickListenerK(NetworkTransferActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NetworkTransferActivity activity) {
        return new NetworkTransferClickListenerK(activity);
    }

    @Override public void onClick(View view) {
        this.activity.onTryAgainClicked(view);
    }
}
