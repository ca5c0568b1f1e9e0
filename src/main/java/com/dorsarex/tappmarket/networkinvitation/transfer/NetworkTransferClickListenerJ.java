package com.dorsarex.tappmarket.networkinvitation.transfer;

import android.view.View;

/**
 * Forwards clicks to the activity's onAmountClicked handler. It holds a strong reference to the activity.
 */
final class NetworkTransferClickListenerJ implements View.OnClickListener {
    private final NetworkTransferActivity activity;

    private NetworkTransferClickListenerJ(NetworkTransferActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NetworkTransferActivity activity) {
        return new NetworkTransferClickListenerJ(activity);
    }

    @Override public void onClick(View view) {
        this.activity.onAmountClicked(view);
    }
}
