package com.dorsarex.tappmarket.events.requests;

import com.dorsarex.tappmarket.chat.store.ChatMessage2;
import com.dorsarex.tappmarket.events.BaseEvent;

/**
 * Request event pairing a chat id with a ChatMessage2; both are fixed at construction.
 */
public class ChatRequest extends BaseEvent {
    public final String chatId;
    public final ChatMessage2 sender;

    public ChatRequest(String chatId, ChatMessage2 sender) {
        this.chatId = chatId;
        this.sender = sender;
    }
}
