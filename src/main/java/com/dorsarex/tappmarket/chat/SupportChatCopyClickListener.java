/*
 * Dialog click adapter for SupportChatActivity. It binds a text string when the dialog is built
 * and, on click, passes that string with the dialog and the pressed index to handleCopyTextChoice.
 */
package com.dorsarex.tappmarket.chat;

import android.content.DialogInterface;

/**
 * Calls the copy-text handler, using the text captured when the dialog was built.
 */
final class SupportChatCopyClickListener implements DialogInterface.OnClickListener {
    private final SupportChatActivity activity;
    /**
     * The reference is fixed at creation, so every click reports this same string.
     */
    private final String text;

    private SupportChatCopyClickListener(SupportChatActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public static DialogInterface.OnClickListener create(SupportChatActivity activity, String text) {
        return new SupportChatCopyClickListener(activity, text);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.handleCopyTextChoice(this.text, dialog, which);
    }
}
