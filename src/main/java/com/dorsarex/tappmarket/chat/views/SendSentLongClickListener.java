/*
 * Long-click listener that forwards to a sent money-send holder's onMessageLongClick, passing the
 * captured OutgoingMessageItem, and returns its result.
 */
package com.dorsarex.tappmarket.chat.views;

import android.view.View;

final class SendSentLongClickListener
        implements View.OnLongClickListener {
    private final ChatViewHolderMoneySendSent holder;
    private final OutgoingMessageItem actions;

    private SendSentLongClickListener(ChatViewHolderMoneySendSent holder, OutgoingMessageItem actions) {
        this.holder = holder;
        this.actions = actions;
    }

    /**
     * The private constructor makes this factory the only way to build one.
     */
    public static View.OnLongClickListener create(ChatViewHolderMoneySendSent holder, OutgoingMessageItem actions) {
        return new SendSentLongClickListener(holder, actions);
    }

    @Override
    public boolean onLongClick(View v) {
        return holder.onMessageLongClick(actions, v);
    }
}
