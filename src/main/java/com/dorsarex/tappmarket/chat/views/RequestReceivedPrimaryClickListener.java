/*
 * Click listener for the primary action of a received money request, passing the captured callback
 * and the clicked view to the holder's onAcceptClicked.
 */
package com.dorsarex.tappmarket.chat.views;

import android.view.View;

final class RequestReceivedPrimaryClickListener
        implements View.OnClickListener {
    private final ChatViewHolderMoneyRequestReceived holder;
    private final RequestReceivedCallback actions;

    private RequestReceivedPrimaryClickListener(ChatViewHolderMoneyRequestReceived holder, RequestReceivedCallback actions) {
        this.holder = holder;
        this.actions = actions;
    }

    /**
     * Callers obtain instances only through this factory, because the constructor is private.
     */
    public static View.OnClickListener create(ChatViewHolderMoneyRequestReceived holder, RequestReceivedCallback actions) {
        return new RequestReceivedPrimaryClickListener(holder, actions);
    }

    @Override
    public void onClick(View v) {
        holder.onAcceptClicked(actions, v);
    }
}
