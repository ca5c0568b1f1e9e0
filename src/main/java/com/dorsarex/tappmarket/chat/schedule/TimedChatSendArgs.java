package com.dorsarex.tappmarket.chat.schedule;

/**
 * Send arguments that carry an explicit timestamp for the stored picture message.
 */
public class TimedChatSendArgs extends ChatSendArgs {

    public final long timestamp;

    public TimedChatSendArgs(String chatUid, long timestamp, String text, String fileUrl) {
        super(chatUid, text, fileUrl);
        this.timestamp = timestamp;
    }
}
