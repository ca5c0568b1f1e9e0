/*
 * Click listener for the secondary action of a received money request, passing the captured
 * callback and the clicked view to the holder's onRejectClicked.
 */
package com.dorsarex.tappmarket.chat.views;

import android.view.View;

final class RequestReceivedSecondaryClickListener
        implements View.OnClickListener {
    private final ChatViewHolderMoneyRequestReceived holder;
    private final RequestReceivedCallback actions;

    private RequestReceivedSecondaryClickListener(ChatViewHolderMoneyRequestReceived holder, RequestReceivedCallback actions) {
        this.holder = holder;
        this.actions = actions;
    }

    /**
     * Callers obtain instances only through this factory, because the constructor is private.
     */
    public static View.OnClickListener create(ChatViewHolderMoneyRequestReceived holder, RequestReceivedCallback actions) {
        return new RequestReceivedSecondaryClickListener(holder, actions);
    }

    @Override
    public void onClick(View v) {
        holder.onRejectClicked(actions, v);
    }
}
