/*
 * Long-press handler for a sent text row. It forwards the press, together with the item it was
 * made for, to the holder's onMessageLongClick.
 */
package com.dorsarex.tappmarket.chat.views;

import android.view.View;

final class TextMessageSentLongClickListener implements View.OnLongClickListener {
    private final ChatViewHolderTextMessageSent holder;
    private final PendingMessageItem callback;

    private TextMessageSentLongClickListener(ChatViewHolderTextMessageSent holder, PendingMessageItem callback) {
        this.holder = holder;
        this.callback = callback;
    }

    public static View.OnLongClickListener create(ChatViewHolderTextMessageSent holder, PendingMessageItem messageInfoItem) {
        return new TextMessageSentLongClickListener(holder, messageInfoItem);
    }

    @Override
    public boolean onLongClick(View v) {
        // The holder's result is returned as is; true tells Android the long press was consumed.
        return holder.onMessageLongClick(callback, v);
    }
}
