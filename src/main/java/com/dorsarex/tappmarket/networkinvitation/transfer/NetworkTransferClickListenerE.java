package com.dorsarex.tappmarket.networkinvitation.transfer;

import android.view.View;

/**
 * Forwards clicks to the activity's onContentClicked handler. It holds a strong reference to the activity.
 */
final class NetworkTransferClickListenerE implements View.OnClickListener {
    private final NetworkTransferActivity activity;

    private NetworkTransferClickListenerE(NetworkTransferActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NetworkTransferActivity activity) {
        return new NetworkTransferClickListenerE(activity);
    }

    @Override public void onClick(View view) {
        this.activity.onContentClicked(view);
    }
}
