package com.dorsarex.tappmarket.networkinvitation.transfer;

import android.view.View;

/**
 * Forwards clicks to the activity's onReceiverClicked handler. It holds a strong reference to the activity.
 */
final class NetworkTransferClickListenerF implements View.OnClickListener {
    private final NetworkTransferActivity activity;

    private NetworkTransferClickListenerF(NetworkTransferActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NetworkTransferActivity activity) {
        return new NetworkTransferClickListenerF(activity);
    }

    @Override public void onClick(View view) {
        this.activity.onReceiverClicked(view);
    }
}
