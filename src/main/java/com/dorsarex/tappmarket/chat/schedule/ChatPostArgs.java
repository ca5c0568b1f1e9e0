/*
 * Immutable holder for a chat id and message text, the base of the text-message argument types
 * given to saveTextMessage.
 */
package com.dorsarex.tappmarket.chat.schedule;

public class ChatPostArgs {

    public final String chatId;

    public final String text;

    public ChatPostArgs(String chatId, String messageText) {
        this.chatId = chatId;
        this.text = messageText;
    }
}
