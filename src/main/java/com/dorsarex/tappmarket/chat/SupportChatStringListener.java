/*
 * Support chat counterpart of ChatStringListener: the adapter's showImageViewer callback is
 * forwarded, link unchanged, to the openImageViewer method of the SupportChatActivity passed to
 * create.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.chat.views.ChatAdapter;

final class SupportChatStringListener implements ChatAdapter.StringListener {
    private final SupportChatActivity activity;

    private SupportChatStringListener(SupportChatActivity activity) {
        this.activity = activity;
    }

    public static ChatAdapter.StringListener create(SupportChatActivity activity) {
        return new SupportChatStringListener(activity);
    }

    @Override
    public void showImageViewer(String link) {
        activity.openImageViewer(link);
    }
}
