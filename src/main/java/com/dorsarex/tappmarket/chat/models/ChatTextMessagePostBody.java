/*
 * Request body holding the text of a chat message, set only through the constructor.
 */
package com.dorsarex.tappmarket.chat.models;

public class ChatTextMessagePostBody {
    String content;

    public ChatTextMessagePostBody(String content) {
        this.content = content;
    }
}
