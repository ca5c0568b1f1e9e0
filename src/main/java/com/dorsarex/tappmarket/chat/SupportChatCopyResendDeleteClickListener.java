package com.dorsarex.tappmarket.chat;

import android.content.DialogInterface;

import com.dorsarex.tappmarket.chat.store.ChatMessage2;

/**
 * Forwards the copy-text dialog choice to the activity, keeping the message it was opened for so
 * the handler knows which one was picked.
 */
final class SupportChatDialogClickListener2 implements DialogInterface.OnClickListener {

    private final SupportChatActivity activity;
    private final ChatMessage2 message;

    private SupportChatDialogClickListener2(SupportChatActivity activity, ChatMessage2 message) {
        this.activity = activity;
        this.message = message;
    }

    public static DialogInterface.OnClickListener create(SupportChatActivity activity, ChatMessage2 message) {
        return new SupportChatDialogClickListener2(activity, message);
    }

    @Override
    public void onClick(DialogInterface di, int which) {
        // The activity gets the dialog and the chosen index, so dismissing the dialog is left to
        // it.
        activity.handleCopyResendDeleteChoice(message, di, which);
    }
}
