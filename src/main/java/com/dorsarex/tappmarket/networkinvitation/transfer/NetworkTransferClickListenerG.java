package com.dorsarex.tappmarket.networkinvitation.transfer;

import android.view.View;

/**
 * Forwards clicks to the activity's onSuccessClicked handler. It holds a strong reference to the activity.
 */
final class NetworkTransferClickListenerG implements View.OnClickListener {
    private final NetworkTransferActivity activity;

    private NetworkTransferClickListenerG(NetworkTransferActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NetworkTransferActivity activity) {
        return new NetworkTransferClickListenerG(activity);
    }

    @Override public void onClick(View view) {
        this.activity.onSuccessClicked(view);
    }
}
