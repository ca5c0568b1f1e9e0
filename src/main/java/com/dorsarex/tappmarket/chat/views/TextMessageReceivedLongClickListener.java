/*
 * Long-press handler for a received text row. It forwards the press, together with the item it was
 * made for, to the holder's onMessageLongClick.
 */
package com.dorsarex.tappmarket.chat.views;

import android.view.View;

final class TextMessageReceivedLongClickListener implements View.OnLongClickListener {
    private final ChatViewHolderTextMessageReceived holder;
    private final MessageInfoItem callback;

    private TextMessageReceivedLongClickListener(ChatViewHolderTextMessageReceived holder, MessageInfoItem callback) {
        this.holder = holder;
        this.callback = callback;
    }

    public static View.OnLongClickListener create(ChatViewHolderTextMessageReceived holder, MessageInfoItem messageInfoItem) {
        return new TextMessageReceivedLongClickListener(holder, messageInfoItem);
    }

    @Override
    public boolean onLongClick(View v) {
        // The holder's result is returned as is; true tells Android the long press was consumed.
        return holder.onMessageLongClick(callback, v);
    }
}
