/*
 * Long-click listener that forwards to a received money-send holder's onMessageLongClick with the
 * captured callback, and returns its result as the consumed flag.
 */
package com.dorsarex.tappmarket.chat.views;

import android.view.View;

final class SendReceivedLongClickListener
        implements View.OnLongClickListener {
    private final ChatViewHolderMoneySendReceived holder;
    private final SendReceivedCallback actions;

    private SendReceivedLongClickListener(ChatViewHolderMoneySendReceived holder, SendReceivedCallback actions) {
        this.holder = holder;
        this.actions = actions;
    }

    /**
     * Callers receive only the View.OnLongClickListener interface from this factory.
     */
    public static View.OnLongClickListener create(ChatViewHolderMoneySendReceived holder, SendReceivedCallback actions) {
        return new SendReceivedLongClickListener(holder, actions);
    }

    @Override
    public boolean onLongClick(View v) {
        return holder.onMessageLongClick(actions, v);
    }
}
