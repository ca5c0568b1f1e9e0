/*
 * Holds the activity and one StoredChatMessage and forwards each click to
 * handleResendDeleteChoice. That is the resend/delete handler, not the copy-resend-delete handler
 * used by SupportChatCopyResendDeleteClickListener.
 */
package com.dorsarex.tappmarket.chat;

import android.content.DialogInterface;

import com.dorsarex.tappmarket.chat.store.StoredChatMessage;

/**
 * Captures the message at dialog creation, so the activity's choice handler always gets the
 * message the dialog was opened for.
 */
final class SupportChatResendDeleteClickListener implements DialogInterface.OnClickListener {
    private final SupportChatActivity activity;
    /**
     * Final and set once, so one listener instance always reports the same message; a dialog for
     * another message needs a new listener.
     */
    private final StoredChatMessage message;

    private SupportChatResendDeleteClickListener(SupportChatActivity activity, StoredChatMessage message) {
        this.activity = activity;
        this.message = message;
    }

    public static DialogInterface.OnClickListener create(SupportChatActivity activity, StoredChatMessage message) {
        return new SupportChatResendDeleteClickListener(activity, message);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which index and the dialog are passed through unchanged for the activity to
        // interpret.
        activity.handleResendDeleteChoice(this.message, dialog, which);
    }
}
