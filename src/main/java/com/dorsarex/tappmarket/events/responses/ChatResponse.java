package com.dorsarex.tappmarket.events.responses;

import com.dorsarex.tappmarket.chat.store.StoredChatMessage;
import com.dorsarex.tappmarket.events.BaseEvent;

/**
 * Response event pairing a chat id with a StoredChatMessage; both are fixed at construction.
 */
public class ChatResponse extends BaseEvent {
    public final String chatId;
    public final StoredChatMessage sender;

    public ChatResponse(String chatId, StoredChatMessage sender) {
        this.chatId = chatId;
        this.sender = sender;
    }
}
