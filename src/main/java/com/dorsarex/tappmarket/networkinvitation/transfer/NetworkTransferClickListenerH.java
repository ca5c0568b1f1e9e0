package com.dorsarex.tappmarket.networkinvitation.transfer;

import android.view.View;

/**
 * Forwards clicks to the activity's onConfirmClicked handler. It holds a strong reference to the activity.
 */
final class NetworkTransferClickListenerH implements View.OnClickListener {
    private final NetworkTransferActivity activity;

    private NetworkTransferClickListenerH(NetworkTransferActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NetworkTransferActivity activity) {
        return new NetworkTransferClickListenerH(activity);
    }

    @Override public void onClick(View view) {
        this.activity.onConfirmClicked(view);
    }
}
