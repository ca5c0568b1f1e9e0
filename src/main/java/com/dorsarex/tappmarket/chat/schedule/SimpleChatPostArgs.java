/*
 * Text-message arguments with no extra data; SupportRepository.saveTextMessage casts its argument
 * to this type.
 */
package com.dorsarex.tappmarket.chat.schedule;

public class SimpleChatPostArgs extends ChatPostArgs {

    public SimpleChatPostArgs(String chatId, String messageText) {
        super(chatId, messageText);
    }
}
