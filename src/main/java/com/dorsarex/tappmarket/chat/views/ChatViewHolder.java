/*
 * Base RecyclerView holder for chat rows. It keeps the Context for subclasses, which fill the row
 * from a ChatItem and its adapter position in bind.
 */
package com.dorsarex.tappmarket.chat.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

abstract class ChatViewHolder extends RecyclerView.ViewHolder {
    protected Context context;

    ChatViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    abstract void bind(ChatItem chatItem, int position);
}
