/*
 * Declares the display operations a chat screen implements: showing a thread or message list,
 * adding messages, per-message status and upload progress with current and total counts, errors,
 * toasts, enabling or disabling input and toggling the empty state.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.chat.store.StoredChatMessage;
import com.dorsarex.tappmarket.chat.store.ChatThread;

import java.util.List;

interface ChatView {

    void showChat(ChatThread chatThread);

    void showMessage(String text);

    void addMessage(String id, StoredChatMessage message);

    void setStatus(String id, String status);

    void showUpload(String id, String url, boolean inProgress, long current,
                    String message, long total);

    void showError(Throwable e);

    void showMessages(List<StoredChatMessage> messages);

    void showToast(String message);

    void disableInput();

    void enableInput();

    void showEmptyState();

    void hideEmptyState();
}
