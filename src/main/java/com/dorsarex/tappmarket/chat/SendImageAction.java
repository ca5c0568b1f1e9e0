package com.dorsarex.tappmarket.chat;

import java.io.File;

import rx.functions.Action1;

/**
 * Receives the resized File from the image pipeline and sends it under the message id captured
 * when the pipeline was built.
 */
final class SendImageAction implements Action1 {

    private final SupportChatPresenter presenter;
    private final String messageId;

    private SendImageAction(SupportChatPresenter presenter, String messageId) {
        this.presenter = presenter;
        this.messageId = messageId;
    }

    public static Action1 create(SupportChatPresenter presenter, String messageId) {
        return new SendImageAction(presenter, messageId);
    }

    @Override
    public void call(Object o) {
        presenter.sendFile(messageId, (File) o);
    }
}
