package com.dorsarex.tappmarket.chat;

import android.content.DialogInterface;

/**
 * Despite its name, this listener calls the copy-text handler, using the text captured when the
 * dialog was built.
 */
final class SupportChatDeleteClickListener implements DialogInterface.OnClickListener {
    private final SupportChatActivity activity;
    private final String text;

    private SupportChatDeleteClickListener(SupportChatActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public static DialogInterface.OnClickListener create(SupportChatActivity activity, String text) {
        return new SupportChatDeleteClickListener(activity, text);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.handleCopyTextChoice(this.text, dialog, which);
    }
}
