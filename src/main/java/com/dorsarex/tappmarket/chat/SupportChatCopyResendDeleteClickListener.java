/*
 * Connects a dialog's clicks to SupportChatActivity.handleCopyResendDeleteChoice and pairs each
 * click with the StoredChatMessage bound when the listener was made. The which index is passed
 * through untouched, so the mapping of indexes to copy, resend or delete is decided entirely by
 * the activity.
 */
package com.dorsarex.tappmarket.chat;

import android.content.DialogInterface;

import com.dorsarex.tappmarket.chat.store.StoredChatMessage;

/**
 * Forwards the copy-text dialog choice to the activity, keeping the message it was opened for so
 * the handler knows which one was picked.
 */
final class SupportChatCopyResendDeleteClickListener implements DialogInterface.OnClickListener {

    private final SupportChatActivity activity;
    private final StoredChatMessage message;

    private SupportChatCopyResendDeleteClickListener(SupportChatActivity activity, StoredChatMessage message) {
        this.activity = activity;
        this.message = message;
    }

    /**
     * The constructor is private, so this method is the only way to build one.
     */
    public static DialogInterface.OnClickListener create(SupportChatActivity activity, StoredChatMessage message) {
        return new SupportChatCopyResendDeleteClickListener(activity, message);
    }

    @Override
    public void onClick(DialogInterface di, int which) {
        // The activity gets the dialog and the chosen index, so dismissing the dialog is left to
        // it.
        activity.handleCopyResendDeleteChoice(message, di, which);
    }
}
