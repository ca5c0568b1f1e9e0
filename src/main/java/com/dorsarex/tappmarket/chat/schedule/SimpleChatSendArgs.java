/*
 * Image-message arguments with no timestamp; SupportRepository.saveImageMessage casts its argument
 * to this type.
 */
package com.dorsarex.tappmarket.chat.schedule;

public class SimpleChatSendArgs extends ChatSendArgs {

    public SimpleChatSendArgs(String chatUid, String text, String fileUrl) {
        super(chatUid, text, fileUrl);
    }

}
