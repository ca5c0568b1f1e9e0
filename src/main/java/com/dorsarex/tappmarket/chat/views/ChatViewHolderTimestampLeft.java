/*
 * Forwarding subclass of ChatViewHolderTimestamp that ChatAdapter builds for the left timestamp
 * layout.
 */
package com.dorsarex.tappmarket.chat.views;

import android.content.Context;
import android.view.View;

class ChatViewHolderTimestampLeft extends ChatViewHolderTimestamp {

    ChatViewHolderTimestampLeft(Context context, View view) {
        super(context, view);
    }

}
