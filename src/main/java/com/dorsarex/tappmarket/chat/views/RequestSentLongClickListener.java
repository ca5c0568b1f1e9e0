/*
 * Long-click listener that forwards to a sent money-request holder's onMessageLongClick with the
 * callback captured at creation, and returns its result unchanged.
 */
package com.dorsarex.tappmarket.chat.views;

import android.view.View;

final class RequestSentLongClickListener
        implements View.OnLongClickListener {
    private final ChatViewHolderMoneyRequestSent holder;
    private final RequestSentCallback actions;

    private RequestSentLongClickListener(ChatViewHolderMoneyRequestSent holder, RequestSentCallback actions) {
        this.holder = holder;
        this.actions = actions;
    }

    /**
     * Exposed only as View.OnLongClickListener, through this factory.
     */
    public static View.OnLongClickListener create(ChatViewHolderMoneyRequestSent holder, RequestSentCallback actions) {
        return new RequestSentLongClickListener(holder, actions);
    }

    @Override
    public boolean onLongClick(View v) {
        return holder.onMessageLongClick(actions, v);
    }
}
