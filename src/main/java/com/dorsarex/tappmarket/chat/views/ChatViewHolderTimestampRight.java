/*
 * Forwarding subclass of ChatViewHolderTimestamp that ChatAdapter builds for the right timestamp
 * layout.
 */
package com.dorsarex.tappmarket.chat.views;

import android.content.Context;
import android.view.View;

class ChatViewHolderTimestampRight extends ChatViewHolderTimestamp {

    ChatViewHolderTimestampRight(Context context, View view) {
        super(context, view);
    }
}
