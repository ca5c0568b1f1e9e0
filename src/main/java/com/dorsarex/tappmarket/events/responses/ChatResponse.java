package com.dorsarex.tappmarket.events.responses;

import com.dorsarex.tappmarket.chat.store.ChatMessage2;
import com.dorsarex.tappmarket.events.BaseEvent;

/**
 * Response event pairing a chat id with a ChatMessage2; both are fixed at construction.
 */
public class ChatResponse extends BaseEvent {
    public final String chatId;
    public final ChatMessage2 sender;

    public ChatResponse(String chatId, ChatMessage2 sender) {
        this.chatId = chatId;
        this.sender = sender;
    }
}
