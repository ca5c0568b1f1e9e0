package com.dorsarex.tappmarket.events.requests;

import com.dorsarex.tappmarket.chat.store.StoredChatMessage;
import com.dorsarex.tappmarket.events.BaseEvent;

/**
 * Request event pairing a chat id with a StoredChatMessage; both are fixed at construction.
 */
public class ChatRequest extends BaseEvent {
    public final String chatId;
    public final StoredChatMessage sender;

    public ChatRequest(String chatId, StoredChatMessage sender) {
        this.chatId = chatId;
        this.sender = sender;
    }
}
