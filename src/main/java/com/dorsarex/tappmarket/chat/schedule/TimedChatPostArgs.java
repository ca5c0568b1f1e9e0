package com.dorsarex.tappmarket.chat.schedule;

/**
 * Post arguments that carry an explicit timestamp for the stored text message.
 */
public class TimedChatPostArgs extends ChatPostArgs {

    public final long timestamp;

    public TimedChatPostArgs(String chatId, long timestamp, String messageText) {
        super(chatId, messageText);
        this.timestamp = timestamp;
    }
}
