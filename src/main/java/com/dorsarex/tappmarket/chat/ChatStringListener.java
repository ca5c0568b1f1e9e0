/*
 * Adapts ChatAdapter.StringListener to ChatActivity: every showImageViewer call from the adapter
 * is forwarded, url unchanged, to the activity passed to create.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.chat.views.ChatAdapter;

final class ChatStringListener implements ChatAdapter.StringListener {
    private final ChatActivity activity;

    private ChatStringListener(ChatActivity activity) {
        this.activity = activity;
    }

    public static ChatAdapter.StringListener create(ChatActivity activity) {
        return new ChatStringListener(activity);
    }

    @Override
    public void showImageViewer(String url) {
        activity.showImageViewer(url);
    }
}
