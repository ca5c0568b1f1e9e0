package com.dorsarex.tappmarket.chat;

import java.io.File;

import rx.functions.Action1;

/**
 * Receives the resized File from the image pipeline and sends it under the chat id and message id
 * captured when the pipeline was built.
 */
final class SendImageAction implements Action1 {

    private final SupportChatPresenter presenter;
    private final String chatId;
    private final String messageId;

    private SendImageAction(SupportChatPresenter presenter, String chatId, String messageId) {
        this.presenter = presenter;
        this.chatId = chatId;
        this.messageId = messageId;
    }

    public static Action1 create(SupportChatPresenter presenter, String chatId, String messageId) {
        return new SendImageAction(presenter, chatId, messageId);
    }

    @Override
    public void call(Object o) {
        presenter.sendFile(chatId, messageId, (File) o);
    }
}
