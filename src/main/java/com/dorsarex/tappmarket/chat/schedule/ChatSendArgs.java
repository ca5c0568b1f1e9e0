/*
 * All three fields are public and final and are set once by the constructor, which accepts null
 * for any of them without checking.
 */
package com.dorsarex.tappmarket.chat.schedule;

/**
 * Base arguments for sending a picture message: the chat (or support issue) id, the caption text
 * and the local file url of the picture.
 */
public class ChatSendArgs {

    public final String chatUid;

    public final String text;

    public final String fileUrl;

    public ChatSendArgs(String chatUid, String text, String fileUrl) {
        this.chatUid = chatUid;
        this.text = text;
        this.fileUrl = fileUrl;
    }
}
