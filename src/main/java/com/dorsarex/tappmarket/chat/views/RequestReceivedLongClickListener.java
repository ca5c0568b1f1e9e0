/*
 * Long-click listener that forwards to a received money-request holder's onMessageLongClick with
 * the callback captured at creation. The holder's boolean result is returned unchanged.
 */
package com.dorsarex.tappmarket.chat.views;

import android.view.View;

final class RequestReceivedLongClickListener
        implements View.OnLongClickListener {
    private final ChatViewHolderMoneyRequestReceived holder;
    private final RequestReceivedCallback actions;

    private RequestReceivedLongClickListener(ChatViewHolderMoneyRequestReceived holder, RequestReceivedCallback actions) {
        this.holder = holder;
        this.actions = actions;
    }

    /**
     * A factory hides the constructor, and callers receive only the View.OnLongClickListener type.
     */
    public static View.OnLongClickListener create(ChatViewHolderMoneyRequestReceived holder, RequestReceivedCallback actions) {
        return new RequestReceivedLongClickListener(holder, actions);
    }

    @Override
    public boolean onLongClick(View v) {
        return holder.onMessageLongClick(actions, v);
    }
}
